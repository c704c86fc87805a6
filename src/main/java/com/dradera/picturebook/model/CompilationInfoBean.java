package com.dradera.picturebook.model;

import java.util.List;

/**
 * Reply of app_compilationinfo: code 200 means success, otherwise msg is shown. result is the
 * compilation (a set of books sold together).
 */
public class CompilationInfoBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The compilation with its price and books.
     */
    public static class ResultBean {
        private String compilation_name;
        private String compilation_subname;
        private String compilation_tag;
        private String outline;
        private String cover;
        private String book_img;
        private int sub_count;
        private int book_count;
        private int price_id;
        /**
         * Price in coins, kept as text so it converts exactly to a BigDecimal.
         */
        private String price_fenbei;
        /**
         * 1 when the user has bought the compilation
         */
        private int is_pay;
        private List<BookListBean> book_list;

        public String getCompilation_name() {
            return compilation_name;
        }

        public String getCompilation_subname() {
            return compilation_subname;
        }

        public String getCompilation_tag() {
            return compilation_tag;
        }

        public String getOutline() {
            return outline;
        }

        public String getCover() {
            return cover;
        }

        public String getBook_img() {
            return book_img;
        }

        public int getSub_count() {
            return sub_count;
        }

        public int getBook_count() {
            return book_count;
        }

        public int getPrice_id() {
            return price_id;
        }

        public String getPrice_fenbei() {
            return price_fenbei;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        /**
         * One book of the compilation.
         */
        public static class BookListBean {
            private int book_id;
            private String book_img;

            public int getBook_id() {
                return book_id;
            }

            public String getBook_img() {
                return book_img;
            }
        }
    }
}
