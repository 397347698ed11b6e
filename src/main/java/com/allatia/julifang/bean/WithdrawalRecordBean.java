/*
 * Wraps a paged reply of withdrawal records: a code and msg string pair plus a DataBean that
 * carries the page metadata and the record list. DataBean only stores the paging values it is
 * given and computes none of them from another, so size, startRow, endRow, pages and the
 * navigation numbers agree only if whoever fills the bean makes them agree. ListBean holds one
 * record, mostly as strings.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class WithdrawalRecordBean {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Row bounds of the current page; like every int here they default to 0 when the source
         * never sets them.
         */
        private int endRow;
        private int firstPage;
        /**
         * These four flags are stored independently of pageNum and pages, so hasNextPage is never
         * recomputed from them; read the flags and the numbers as given.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int lastPage;
        private int navigatePages;
        private int nextPage;
        /**
         * The only paging value kept as a String; it stays null when no ordering was supplied.
         */
        private String orderBy;
        private int pageNum;
        private int pageSize;
        /**
         * pages, size and total are three separate ints; none is derived from another or from
         * list, so changing one through its setter leaves the others untouched.
         */
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * list and navigatepageNums may be null when absent, and size is not updated from
         * list.size().
         */
        private List<ListBean> list;
        /**
         * Note the lowercase p in navigatepageNums versus navigatePages; if the bean is filled by
         * field name, renaming either one changes which key it reads.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The boolean field isFirstPage gets the accessor isIsFirstPage and setter setIsFirstPage,
         * so its bean property name is isFirstPage; isIsLastPage follows the same pattern.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One withdrawal record; id is the only numeric field, and amt is kept as text, so callers
         * parse it before doing arithmetic.
         */
        public static class ListBean {

            private String amt;
            private String content;
            private String createTime;
            private int id;
            private String remark;
            private String status;
            /**
             * uid and userId are separate fields with no link between them here; each is set and
             * read on its own.
             */
            private String uid;
            private String userId;

            public String getAmt() {
                return amt;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public String getUserId() {
                return userId;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
