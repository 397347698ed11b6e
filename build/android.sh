#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths and
# runs Debian's aapt over the app's and the AARs' resources: R sources and the resources APK.
set -euo pipefail
target=$1 apk=$2
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked gen=$target/generated-sources/r
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"
res_args=() packages=(com.eldanix.rootlibrary com.qiyukf.unicorn)
unpack() { # aar, where its classes go
  local aar=$1 out=$work/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && (cd "$out" && jar xf "$aar")
  fi
  for j in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -rf META-INF)
  done
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
python3 build/jetify.py "$target/classes/com/scwang"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -A src/main/assets -S src/main/res "${res_args[@]}" -J "$gen" --extra-packages "$extra" -F "$apk"
