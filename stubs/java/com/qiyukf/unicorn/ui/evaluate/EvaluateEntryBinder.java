// Stands in for QiYu's EvaluateEntryBinder: ties the title bar's evaluation button to the evaluation link.
package com.qiyukf.unicorn.ui.evaluate;

import android.view.View;

public interface EvaluateEntryBinder {
    void bind(View view, String link);
}
