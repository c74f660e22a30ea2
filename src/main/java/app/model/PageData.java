/*
 * Holds one page of results: a PageInfo block that describes where the page sits in the whole
 * result set, plus the page's rows as a list of untyped objects. Neither class declares a
 * constructor, so both start with null references, zero ints and false booleans, and are filled
 * through setters or direct field access. PageInfo only stores values and computes none of them,
 * so its fields agree with each other only if whoever fills them keeps them consistent.
 */
package app.model;

import java.util.List;

public class PageData {

    /**
     * pageInfo : {"page":0,"limit":0,"offset":0,"startRow":0,"endRow":0,"totalCount":0,"totalPages":0,"firstPage":true,"lastPage":true,"hasPrePage":true,"hasNextPage":true,"nextPage":0,"prePage":0,"slider":[0]}
     * data : [{}]
     */

    public PageInfo pageInfo;
    /**
     * Rows are typed as plain Object, so callers must cast each one to the type they expect; the
     * list stays null until set.
     */
    public List<Object> data;

    /**
     * Returns the held list itself, so changes made through it alter this PageData.
     */
    public List<Object> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Paging metadata with no logic of its own; for example, setting page to 2 does not update
     * prePage, nextPage, firstPage or lastPage.
     */
    public static class PageInfo {
        /**
         * page : 0
         * limit : 0
         * offset : 0
         * startRow : 0
         * endRow : 0
         * totalCount : 0
         * totalPages : 0
         * firstPage : true
         * lastPage : true
         * hasPrePage : true
         * hasNextPage : true
         * nextPage : 0
         * prePage : 0
         * slider : [0]
         */

        public int page;
        public int limit;
        public int offset;
        public int startRow;
        public int endRow;
        public int totalCount;
        public int totalPages;
        /**
         * These flags default to false when never set, even though the sample in the class comment
         * shows all four as true.
         */
        public boolean firstPage;
        public boolean lastPage;
        public boolean hasPrePage;
        public boolean hasNextPage;
        public int nextPage;
        public int prePage;
        /**
         * Defaults to null rather than an empty list, so callers should expect null when no slider
         * was provided.
         */
        public List<Integer> slider;

        public int getEndRow() {
            return endRow;
        }

        public int getLimit() {
            return limit;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getOffset() {
            return offset;
        }

        public int getPage() {
            return page;
        }

        public int getPrePage() {
            return prePage;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this PageInfo.
         */
        public List<Integer> getSlider() {
            return slider;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPrePage() {
            return hasPrePage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPrePage(boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSlider(List<Integer> slider) {
            this.slider = slider;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
