/*
 * Groups a list of brand logos with a list of products. It has no base class, and each list stays
 * null until set and is stored as passed.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class BillBoardGoodRes
    {

        private List<BrandLogoBean> brand;
        private List<BillBoardGoodBean> product;

        public List<BrandLogoBean> getBrand() {
            return brand;
        }

        public List<BillBoardGoodBean> getProduct() {
            return product;
        }

        public void setBrand(List<BrandLogoBean> brand) {
            this.brand = brand;
        }

        public void setProduct(List<BillBoardGoodBean> product) {
            this.product = product;
        }

    }
