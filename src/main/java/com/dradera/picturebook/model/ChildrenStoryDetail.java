/*
 * Models a book-detail response as nested beans: a top-level code and message wrap an InfoBean,
 * which holds the book's own fields plus a price bean, a comments bean, preview picture strings, a
 * list of per-section audio beans and a list of suggested books. Each section bean carries its
 * pictures as PicListBean items, which also act as entries for an XBanner banner. Apart from the
 * two fixed banner overrides, every class is a plain holder with no logic: values are only what
 * was set, and unset primitives read as zero while unset objects and lists read as null. Every
 * nested type shown implements Serializable, so the tree can go through Java serialization as long
 * as each value it holds is itself serializable.
 */
package com.dradera.picturebook.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.List;

public class ChildrenStoryDetail implements Serializable {
    private int code;
    private String msg;
    /**
     * info stays null until it is set, so callers must check it before reading any book field
     * through it.
     */
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Full detail of one book: its identity, text fields, counters, pricing, comments, preview
     * pictures, per-section audio and a list of suggested books.
     */
    public static class InfoBean implements Serializable {
        /**
         * book_type, book_id and price_id are plain ints that read as 0 when never set; nothing
         * here checks their range or that an id refers to anything.
         */
        private int book_type;
        private int book_id;
        private int price_id;
        private String book_name;
        private String book_author;
        private String anchor;
        private String book_img;
        /**
         * book_status is a String, while pay_status below is an int, so each status has to be
         * compared using its own type.
         */
        private String book_status;
        private String book_outline;
        private String public_time;
        /**
         * play_num and good_num hold counts as Strings, so any arithmetic needs parsing first; for
         * example Integer.parseInt("12") gives 12, but a null or non-numeric value throws
         * NumberFormatException.
         */
        private String play_num;
        private String good_num;
        private int star_status;
        private int book_sectcount;
        /**
         * score_num is a float, so a score such as 4.5 keeps its fraction, unlike the int and
         * String counters above.
         */
        private float score_num;
        private BookPriceBean book_price;
        private BookCommentsBean book_comment;
        /**
         * All three lists are null until set, so callers must handle null as well as empty before
         * looping over them.
         */
        private List<String> preview_picture;
        private List<BookAudioBean> book_audio;
        private List<GuessBookBean> guess_book;
        /**
         * 书的审核状态 2 未购买 3新上架 显示免费加入
         */
        private int pay_status;

        /**
         * An unset pay_status reads as 0, which matches neither of the two documented states, so
         * code that branches on it needs a default path.
         */
        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getBook_type() {
            return book_type;
        }

        public void setBook_type(int book_type) {
            this.book_type = book_type;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_author() {
            return book_author;
        }

        public void setBook_author(String book_author) {
            this.book_author = book_author;
        }

        public String getAnchor() {
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public String getBook_img() {
            return book_img;
        }

        public void setBook_img(String book_img) {
            this.book_img = book_img;
        }

        public String getBook_outline() {
            return book_outline;
        }

        public void setBook_outline(String book_outline) {
            this.book_outline = book_outline;
        }

        public String getPublic_time() {
            return public_time;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public String getBook_status() {
            return book_status;
        }

        public void setBook_status(String book_status) {
            this.book_status = book_status;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public String getGood_num() {
            return good_num;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public int getBook_sectcount() {
            return book_sectcount;
        }

        public void setBook_sectcount(int book_sectcount) {
            this.book_sectcount = book_sectcount;
        }

        public float getScore_num() {
            return score_num;
        }

        public void setScore_num(float score_num) {
            this.score_num = score_num;
        }

        public int getPrice_id() {
            return price_id;
        }

        public void setPrice_id(int price_id) {
            this.price_id = price_id;
        }

        public int getStar_status() {
            return star_status;
        }

        public void setStar_status(int star_status) {
            this.star_status = star_status;
        }

        public BookPriceBean getBook_price() {
            return book_price;
        }

        public void setBook_price(BookPriceBean book_price) {
            this.book_price = book_price;
        }

        public BookCommentsBean getBook_comment() {
            return book_comment;
        }

        public void setBook_comment(BookCommentsBean book_comment) {
            this.book_comment = book_comment;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes the returned list
         * also changes this bean.
         */
        public List<String> getPreview_picture() {
            return preview_picture;
        }

        public void setPreview_picture(List<String> preview_picture) {
            this.preview_picture = preview_picture;
        }

        /**
         * Returns the stored section list itself; a position reported by a click on an audio item
         * is only meaningful as an index into this same list, and only while the list is not
         * replaced or reordered.
         */
        public List<BookAudioBean> getBook_audio() {
            return book_audio;
        }

        public void setBook_audio(List<BookAudioBean> book_audio) {
            this.book_audio = book_audio;
        }

        public List<GuessBookBean> getGuess_book() {
            return guess_book;
        }

        public void setGuess_book(List<GuessBookBean> guess_book) {
            this.guess_book = guess_book;
        }


        /**
         * Price details for the book; the amounts are split between String fields (fenbei,
         * final_price) and a double (rmb), while the three int fields are codes whose documented
         * values start at 1.
         */
        public static class BookPriceBean implements Serializable {
            /**
             * 绘贝个数
             */
            private String fenbei;
            /**
             * 绘本价格类型  1免费 2正常售价 3平台特价 4用户打折
             */
            private int pricetype;
            /**
             * 是否平台特价，1未打折 2打折
             */
            private int is_sale;
            /**
             * 是否家长打折， 1家长未打折 2家长打折
             */
            private int sale_parent;
            /**
             * 最终价格
             */
            private String final_price;
            /**
             * rmb is stored independently of final_price; nothing here derives one from the other
             * or keeps the two consistent.
             */
            private double rmb;

            public String getFenbei() {
                return fenbei;
            }

            public void setFenbei(String fenbei) {
                this.fenbei = fenbei;
            }

            /**
             * An unset pricetype reads as 0, which is outside the documented 1 to 4 range; the
             * same holds for is_sale and sale_parent, whose documented values are 1 and 2.
             */
            public int getPricetype() {
                return pricetype;
            }

            public void setPricetype(int pricetype) {
                this.pricetype = pricetype;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(int is_sale) {
                this.is_sale = is_sale;
            }

            public int getSale_parent() {
                return sale_parent;
            }

            public void setSale_parent(int sale_parent) {
                this.sale_parent = sale_parent;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            /**
             * Returns 0.0 when rmb was never set, which cannot be told apart from a real zero
             * amount.
             */
            public double getRmb() {
                return rmb;
            }

            public void setRmb(double rmb) {
                this.rmb = rmb;
            }
        }


        /**
         * One audio section of the book: its audio string, timing ints, pay status, id, index,
         * title and the pictures shown with it.
         */
        public static class BookAudioBean implements Serializable {
            private String audio;
            /**
             * playtime and duration are separate ints with no stated unit, and nothing here
             * enforces any relation between them, such as playtime staying within duration.
             */
            private int playtime;
            private int duration;
            /**
             * This pay_status is a String, unlike InfoBean's int pay_status, so compare it with
             * equals rather than ==.
             */
            private String pay_status;
            /**
             * section_id and section_index are stored independently; nothing here derives one from
             * the other or checks that indexes are unique.
             */
            private int section_id;
            private int section_index;
            private String section_title;
            private List<PicListBean> pic_list;
            
            public int getPlaytime() {
                return playtime;
            }

            public void setPlaytime(int playtime) {
                this.playtime = playtime;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public int getSection_id() {
                return section_id;
            }

            public void setSection_id(int section_id) {
                this.section_id = section_id;
            }

            public int getSection_index() {
                return section_index;
            }

            public void setSection_index(int section_index) {
                this.section_index = section_index;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }


            /**
             * Returns the stored picture list itself, or null if it was never set.
             */
            public List<PicListBean> getPic_list() {
                return pic_list;
            }

            public void setPic_list(List<PicListBean> pic_list) {
                this.pic_list = pic_list;
            }

            /**
             * Extends SimpleBannerInfo so that a list of these can be handed directly to an
             * XBanner banner, and implements Serializable so it can travel with the enclosing
             * section bean.
             */
            public  static  class  PicListBean extends SimpleBannerInfo implements Serializable {

                private int id;
                private String pic_url;
                /**
                 * duration is a String here but an int on BookAudioBean, so the two must be
                 * converted to a common type before they are compared.
                 */
                private String duration;
                private int list_order;
                /**
                 * pic_outline is typed as Object, so Java serialization of the enclosing beans
                 * succeeds only if the value held here is itself serializable; otherwise it throws
                 * NotSerializableException.
                 */
                private Object pic_outline;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                /**
                 * list_order is returned as stored; nothing here sorts pic_list by it, so any
                 * ordering by this value has to be done by the caller.
                 */
                public int getList_order() {
                    return list_order;
                }

                public void setList_order(int list_order) {
                    this.list_order = list_order;
                }

                public Object getPic_outline() {
                    return pic_outline;
                }

                public void setPic_outline(Object pic_outline) {
                    this.pic_outline = pic_outline;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                @Override
                public String getXBannerTitle() {
                    // Always returns an empty string, so the banner gets no title text from these
                    // items.
                    return "";
                }

                @Override
                public Object getXBannerUrl() {
                    // Always returns null; the picture address lives only in pic_url, so whatever
                    // draws a banner item has to read getPic_url itself.
                    return null;
                }
            }


        }

        /**
         * Minimal summary of a suggested book: its id, name and image string, with no price or
         * audio data.
         */
        public static class GuessBookBean implements Serializable {
            private int book_id;
            private String book_name;
            private String book_img;

            public int getBook_id() {
                return book_id;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getBook_img() {
                return book_img;
            }

            public void setBook_img(String book_img) {
                this.book_img = book_img;
            }
        }
    }
}
