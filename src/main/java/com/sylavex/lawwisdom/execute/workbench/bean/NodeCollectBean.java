/*
 * Response model for a paged query: the outer class extends ExecuteBaseBean and adds one data
 * object, which holds paging counters, query flags and a list of case records. Each record carries
 * scalar case fields, two lists of party objects of different shapes and two untyped lists. Every
 * class here only stores values and returns them through getter and setter pairs, with no
 * validation, so what a caller reads is exactly what was set. Unset fields keep Java defaults:
 * null for objects, 0 for int and false for boolean.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class NodeCollectBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so callers must check it before reaching total, records or the
     * other page fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper in which total, size, current and pages are independent ints; nothing here
     * recomputes pages from total and size or checks current against pages.
     */
    public static class DataBean {

        private int total;
        private int size;
        private int current;
        /**
         * Typed as Object, so any value can be stored, and a reader must test its runtime type
         * before casting.
         */
        private Object orders;
        private int pages;
        /**
         * These three flags are plain booleans that default to false, and no code in this class
         * reads them.
         */
        private boolean optimizeCountSql;
        private boolean hitCount;
        private boolean searchCount;

        /**
         * May be null or empty, and the getter returns the stored list itself, not a copy.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One record of the page. Fields typed Object accept values of any type, while the String,
         * int and List fields are fixed; commentNum, newIcon and nodeCollectNum are primitive
         * ints, so an absent value shows as 0 rather than null.
         */
        public static class RecordsBean {
            private String chengbanren;
            /**
             * chengbanrenmingcheng : string
             * nodeCollectLastTime : string
             * nodeCollectNum : 0
             * commentNum : 0
             * commentLastTime : string
             * chengbanbumenbiaoshi : string
             * shujiyuan : string
             * guanliananjian : string
             * isUnReadComment : string
             * manual:string
             * newIcon
             */


            private String id;

            private String anjianjinzhanjieduan;

            private String anhao;

            /**
             * anhao and lianriqi are Strings whose format is whatever was stored, as nothing here
             * parses them.
             */
            private String lianriqi;

            private String anjianleixingdaima;
            /**
             * Object rather than String, so unlike lianriqi above, this value may be of any type.
             */
            private Object jieanriqi;

            /**
             * Declared as Object, so the accessors take and return Object, and any cast is up to
             * the caller.
             */
            private Object chengbanbumenbiaoshi;
            private Object shujiyuan;
            private Object guanliananjian;

            private String chengbanrenmingcheng;
            /**
             * commentNum is an int, while commentLastTime and isUnReadComment are Object, so a
             * count of 0 and a missing count look the same.
             */
            private int commentNum;
            private Object commentLastTime;
            private Object isUnReadComment;

            /**
             * An int here, whereas the item class in NodeTosearchesubjectmatterBean holds a field
             * of the same name as Object.
             */
            private int newIcon;
            private int nodeCollectNum;
            /**
             * nodeCollectLastTime is a String, unlike commentLastTime, which is Object, even
             * though both sit beside a count.
             */
            private String nodeCollectLastTime;
            private String jingbanfayuan;
            /**
             * A String, not a boolean, so whatever text it holds is returned unchanged.
             */
            private String manual;

            /**
             * zhixingzhuti and sqr hold different nested classes; same-named fields such as dizhi
             * are Object in one and String in the other, so values do not move between them
             * without conversion.
             */
            private List<ZhixingzhutiBean> zhixingzhuti;
            private List<SqrBean> sqr;//申请人
            /**
             * Wildcard lists: any List can be stored, and elements come back only as Object.
             */
            private List<?> fenan;
            private List<?> forensicRecord;

            public String getChengbanren() {
                return chengbanren;
            }

            public void setChengbanren(String chengbanren) {
                this.chengbanren = chengbanren;
            }

            public Object getChengbanbumenbiaoshi() {
                return chengbanbumenbiaoshi;
            }

            public void setChengbanbumenbiaoshi(Object chengbanbumenbiaoshi) {
                this.chengbanbumenbiaoshi = chengbanbumenbiaoshi;
            }

            public Object getShujiyuan() {
                return shujiyuan;
            }
            public void setShujiyuan(Object shujiyuan) {
                this.shujiyuan = shujiyuan;
            }

            public String getJingbanfayuan() {
                return jingbanfayuan;
            }

            public void setJingbanfayuan(String jingbanfayuan) {
                this.jingbanfayuan = jingbanfayuan;
            }

            public String getManual() {
                return manual;
            }

            public void setManual(String manual) {
                this.manual = manual;
            }

            public Object getGuanliananjian() {
                return guanliananjian;
            }

            public void setGuanliananjian(Object guanliananjian) {
                this.guanliananjian = guanliananjian;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            /**
             * The parameter is spelled chengbanrenrenmingcheng, but the body still writes the
             * chengbanrenmingcheng field, so the getter above returns what is passed here.
             */
            public void setChengbanrenmingcheng(String chengbanrenrenmingcheng) {
                this.chengbanrenmingcheng = chengbanrenrenmingcheng;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public Object getCommentLastTime() {
                return commentLastTime;
            }

            public void setCommentLastTime(Object commentLastTime) {
                this.commentLastTime = commentLastTime;
            }

            public Object getIsUnReadComment() {
                return isUnReadComment;
            }

            public void setIsUnReadComment(Object isUnReadComment) {
                this.isUnReadComment = isUnReadComment;
            }

            public int getNewIcon() {
                return newIcon;
            }

            public void setNewIcon(int newIcon) {
                this.newIcon = newIcon;
            }

            public int getNodeCollectNum() {
                return nodeCollectNum;
            }

            public void setNodeCollectNum(int nodeCollectNum) {
                this.nodeCollectNum = nodeCollectNum;
            }

            public String getNodeCollectLastTime() {
                return nodeCollectLastTime;
            }

            public void setNodeCollectLastTime(String nodeCollectLastTime) {
                this.nodeCollectLastTime = nodeCollectLastTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAnjianjinzhanjieduan() {
                return anjianjinzhanjieduan;
            }

            public void setAnjianjinzhanjieduan(String anjianjinzhanjieduan) {
                this.anjianjinzhanjieduan = anjianjinzhanjieduan;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            public String getLianriqi() {
                return lianriqi;
            }

            public void setLianriqi(String lianriqi) {
                this.lianriqi = lianriqi;
            }

            public String getAnjianleixingdaima() {
                return anjianleixingdaima;
            }

            public void setAnjianleixingdaima(String anjianleixingdaima) {
                this.anjianleixingdaima = anjianleixingdaima;
            }

            /**
             * Returns Object, so a caller wanting a date or a string must check the runtime type
             * first.
             */
            public Object getJieanriqi() {
                return jieanriqi;
            }

            public void setJieanriqi(Object jieanriqi) {
                this.jieanriqi = jieanriqi;
            }

            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            public void setZhixingzhuti(List<ZhixingzhutiBean> zhixingzhuti) {
                this.zhixingzhuti = zhixingzhuti;
            }

            /**
             * Returns List<?>, so callers cannot add anything but null through this reference and
             * must cast the elements they read.
             */
            public List<?> getFenan() {
                return fenan;
            }

            public void setFenan(List<?> fenan) {
                this.fenan = fenan;
            }

            public List<?> getForensicRecord() {
                return forensicRecord;
            }

            /**
             * Accepts a list of any element type and keeps that reference, so later changes to the
             * list show through getForensicRecord.
             */
            public void setForensicRecord(List<?> forensicRecord) {
                this.forensicRecord = forensicRecord;
            }

            public List<SqrBean> getSqr() {
                return sqr;
            }

            public void setSqr(List<SqrBean> sqr) {
                this.sqr = sqr;
            }

            /**
             * Party entry in zhixingzhuti: anjianbiaoshi and mingcheng are String, and the other
             * five fields are Object, so only those two can be read as text without a type check.
             */
            public static class ZhixingzhutiBean {
                /**
                 * anjianbiaoshi : string
                 * mingcheng : string
                 * leixing : string
                 * dizhi : string
                 * tyshxydm : string
                 * dangshirenfalvdiwei : string
                 * shenfenzhenghaoma : string
                 */

                private String anjianbiaoshi;
                private Object dangshirenfalvdiwei;
                private String mingcheng;
                private Object dizhi;
                private Object leixing;
                private Object shenfenzhenghaoma;
                private Object tyshxydm;

                public String getAnjianbiaoshi() {
                    return anjianbiaoshi;
                }

                public void setAnjianbiaoshi(String anjianbiaoshi) {
                    this.anjianbiaoshi = anjianbiaoshi;
                }

                public Object getDangshirenfalvdiwei() {
                    return dangshirenfalvdiwei;
                }

                public void setDangshirenfalvdiwei(Object dangshirenfalvdiwei) {
                    this.dangshirenfalvdiwei = dangshirenfalvdiwei;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public Object getDizhi() {
                    return dizhi;
                }

                public void setDizhi(Object dizhi) {
                    this.dizhi = dizhi;
                }

                public Object getLeixing() {
                    return leixing;
                }

                public void setLeixing(Object leixing) {
                    this.leixing = leixing;
                }

                public Object getShenfenzhenghaoma() {
                    return shenfenzhenghaoma;
                }

                public void setShenfenzhenghaoma(Object shenfenzhenghaoma) {
                    this.shenfenzhenghaoma = shenfenzhenghaoma;
                }

                public Object getTyshxydm() {
                    return tyshxydm;
                }

                public void setTyshxydm(Object tyshxydm) {
                    this.tyshxydm = tyshxydm;
                }
            }

            /**
             * Entry in sqr with four String fields only, and no counterparts to the leixing,
             * shenfenzhenghaoma or tyshxydm fields of ZhixingzhutiBean.
             */
            public static class SqrBean {
                private String dizhi;
                private String dangshirenfalvdiwei;
                private String anjianbiaoshi;
                private String mingcheng;

                public String getAnjianbiaoshi() {
                    return anjianbiaoshi;
                }

                public void setAnjianbiaoshi(String anjianbiaoshi) {
                    this.anjianbiaoshi = anjianbiaoshi;
                }

                public String getDangshirenfalvdiwei() {
                    return dangshirenfalvdiwei;
                }

                public void setDangshirenfalvdiwei(String dangshirenfalvdiwei) {
                    this.dangshirenfalvdiwei = dangshirenfalvdiwei;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }
            }
        }
    }
}
