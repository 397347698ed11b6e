/*
 * Groups static helpers that each take a HomeCommonView and a raw List; every body is empty, so
 * calling any of them has no effect on the view.
 */
package com.allatia.julifang.home.view;

import java.util.List;

public final class HomeCommonViewDefaults {
  public static void brandList(HomeCommonView homeCommonView, List brandsLogoBeanList) {
  }

  public static void adList(HomeCommonView homeCommonView, List adsBeanList) {
  }

  public static void indexProductRecommend(HomeCommonView homeCommonView, List indexProductRecommend) {
  }

  public static void indexBrandRecommend(HomeCommonView homeCommonView, List indexBrandRecommend) {
  }

  /**
   * Mirrors the empty default of HomeCommonView.brandScreenList.
   */
  public static void brandScreenList(HomeCommonView homeCommonView, List brandLogoBeanList) {
  }
}
