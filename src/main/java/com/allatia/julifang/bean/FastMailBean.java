/*
 * Holds twenty independent String values, one per named property, with a plain getter and setter
 * for each and no other behaviour. Nothing links the properties: setting one never touches
 * another, and there is no validation, defaulting or conversion, so every value starts as null
 * until its setter runs. The accessors are grouped getters first, then setters, each group in
 * alphabetical order. The fields follow a different order, with debangkuaidi and yundakuaiyun
 * declared last.
 */
package com.allatia.julifang.bean;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and all twenty fields begin as null.
 */
public class FastMailBean {

    /**
     * Each field is read and written only through its same-named accessor pair, so a new property
     * needs its field, getter and setter added together to match the rest.
     */
    private String annengwuliu;
    private String baishiwuliu;
    private String debangwuliu;
    private String ems;
    private String huitongkuaidi;
    private String jd;
    private String jtexpress;
    private String shentong;
    private String shunfeng;
    private String tiantian;
    private String youshuwuliu;
    private String youzhengbk;
    private String youzhengguonei;
    private String yuantong;
    private String yunda;
    private String zhaijisong;
    private String zhongtong;
    private String zhongtongkuaiyun;
    /**
     * Declared after zhongtongkuaiyun rather than beside debangwuliu, though its accessors sit in
     * alphabetical place; field order has no effect on what the getters return.
     */
    private String debangkuaidi;
    private String yundakuaiyun;

    /**
     * Getters return the stored reference directly, so a property that was never set returns null.
     */
    public String getAnnengwuliu() {
        return annengwuliu;
    }

    public String getBaishiwuliu() {
        return baishiwuliu;
    }

    public String getDebangkuaidi() {
        return debangkuaidi;
    }

    public String getDebangwuliu() {
        return debangwuliu;
    }

    public String getEms() {
        return ems;
    }

    public String getHuitongkuaidi() {
        return huitongkuaidi;
    }

    public String getJd() {
        return jd;
    }

    public String getJtexpress() {
        return jtexpress;
    }

    public String getShentong() {
        return shentong;
    }

    public String getShunfeng() {
        return shunfeng;
    }

    public String getTiantian() {
        return tiantian;
    }

    public String getYoushuwuliu() {
        return youshuwuliu;
    }

    public String getYouzhengbk() {
        return youzhengbk;
    }

    public String getYouzhengguonei() {
        return youzhengguonei;
    }

    public String getYuantong() {
        return yuantong;
    }

    public String getYunda() {
        return yunda;
    }

    public String getYundakuaiyun() {
        return yundakuaiyun;
    }

    public String getZhaijisong() {
        return zhaijisong;
    }

    public String getZhongtong() {
        return zhongtong;
    }

    public String getZhongtongkuaiyun() {
        return zhongtongkuaiyun;
    }

    /**
     * Setters store the argument exactly as given, null or empty included, and return void, so
     * calls cannot be chained.
     */
    public void setAnnengwuliu(String annengwuliu) {
        this.annengwuliu = annengwuliu;
    }

    public void setBaishiwuliu(String baishiwuliu) {
        this.baishiwuliu = baishiwuliu;
    }

    public void setDebangkuaidi(String debangkuaidi) {
        this.debangkuaidi = debangkuaidi;
    }

    public void setDebangwuliu(String debangwuliu) {
        this.debangwuliu = debangwuliu;
    }

    public void setEms(String ems) {
        this.ems = ems;
    }

    public void setHuitongkuaidi(String huitongkuaidi) {
        this.huitongkuaidi = huitongkuaidi;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setJtexpress(String jtexpress) {
        this.jtexpress = jtexpress;
    }

    public void setShentong(String shentong) {
        this.shentong = shentong;
    }

    public void setShunfeng(String shunfeng) {
        this.shunfeng = shunfeng;
    }

    public void setTiantian(String tiantian) {
        this.tiantian = tiantian;
    }

    public void setYoushuwuliu(String youshuwuliu) {
        this.youshuwuliu = youshuwuliu;
    }

    public void setYouzhengbk(String youzhengbk) {
        this.youzhengbk = youzhengbk;
    }

    public void setYouzhengguonei(String youzhengguonei) {
        this.youzhengguonei = youzhengguonei;
    }

    public void setYuantong(String yuantong) {
        this.yuantong = yuantong;
    }

    public void setYunda(String yunda) {
        this.yunda = yunda;
    }

    public void setYundakuaiyun(String yundakuaiyun) {
        this.yundakuaiyun = yundakuaiyun;
    }

    public void setZhaijisong(String zhaijisong) {
        this.zhaijisong = zhaijisong;
    }

    public void setZhongtong(String zhongtong) {
        this.zhongtong = zhongtong;
    }

    public void setZhongtongkuaiyun(String zhongtongkuaiyun) {
        this.zhongtongkuaiyun = zhongtongkuaiyun;
    }
}
