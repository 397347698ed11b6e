/*
 * Holds static helpers that take the HomeView explicitly plus recommendation data; all four bodies
 * are empty, so they do nothing.
 */
package com.allatia.julifang.home.view;

import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeNewBrandBean;

import java.util.List;

public final class HomeViewDefaults {
  public static void brandList(HomeView homeView, HomeNewBrandBean editorRecommendedList) {
  }

  public static void adList(HomeView homeView, List adsBeanList) {
  }

  public static void indexProductRecommend(HomeView homeView, BillBoardGoodRes billBoardGoodRes) {
  }

  public static void indexBrandRecommend(HomeView homeView, List indexBrandRecommend) {
  }
}
