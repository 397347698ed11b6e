package com.allatia.julifang.common.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

/**
 * Paging state of a list request, and one page of a list response (data of the raw-String
 * list endpoints). Presenters advance pageNo before each request, so the first request asks for 1.
 */
public class PageBean<T> extends BaseModel {

    private int pageNo;
    private int pageSize = 10;
    private int pages;
    private List<T> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
