/*
 * Holds a nested result as plain mutable objects. The outer class carries one DataBean. That
 * DataBean carries String and boolean values plus a list of RecordsBean entries, and each entry
 * carries many Strings, one DangshirenBean, and lists of DsrListBean, SqrBean, ZhixingzhutiBean,
 * ForensicRecordBean and untyped attachment elements. Every method either returns a field or
 * assigns its argument to that field, so data enters only through setters and leaves only through
 * getters. Nothing validates input, and lists are kept by reference. Calls may come in any order,
 * and an unset field reads as null, false or zero.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Adds a single DataBean to whatever state ExecuteBaseBean supplies. No member declared here reads
 * or changes the inherited state, so the two parts can be filled independently and in either
 * order.
 */
public class CorrelativeCaseBeanAll extends ExecuteBaseBean{

    /**
     * Stays null until setData is called, so code walking down to the records must check this
     * reference first or get a NullPointerException on the next getter call.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean are changes to this object's data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument as given. Passing null clears the nested result, and passing a DataBean
     * that is also held elsewhere makes both holders share one instance.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new CorrelativeCaseBeanAll.DataBean() without
     * an outer instance. It declares no constructor, equals or hashCode, so it gets the implicit
     * no-argument constructor and the identity equality of Object.
     */
    public static class DataBean {

        /**
         * total, size and current are Strings rather than numbers, so any arithmetic needs
         * explicit parsing. Integer.parseInt("20") yields 20, while null or text such as "abc"
         * throws NumberFormatException, which callers must handle because nothing here converts or
         * checks these values.
         */
        private String total;
        private String size;
        private String current;
        /**
         * Typed as Object, so whatever value is placed here is kept with no structure imposed. A
         * reader has to test its runtime type with instanceof before casting, and a wrong cast
         * fails with ClassCastException.
         */
        private Object orders;
        /**
         * The three boolean flags are primitives, so they default to false and can never be null.
         * An unset flag and one explicitly set to false look the same to readers.
         */
        private boolean optimizeCountSql;
        private boolean hitCount;
        private boolean searchCount;
        /**
         * Also a String, with the same parsing caveat as total, size and current. No code here
         * keeps it consistent with those values, so any relation among them has to be maintained
         * by whoever fills the object.
         */
        private String pages;
        /**
         * Null until setRecords is called, which differs from an empty list. A for-each loop over
         * getRecords() throws NullPointerException in the first case and simply does nothing in
         * the second.
         */
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        /**
         * Accepts any String, including null or text that is not a number. No check happens here,
         * so a bad value surfaces only when some caller later parses it.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        /**
         * Returns the value exactly as it was set, still typed as Object, so the caller decides
         * what type to expect.
         */
        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        /**
         * The accessor order in this class does not follow the field order. The order of members
         * inside a class body has no effect on behaviour, so fields and accessors can be
         * rearranged freely.
         */
        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * Uses the is prefix that JavaBeans allows for a primitive boolean getter. Together with
         * setOptimizeCountSql, bean introspection sees one read-write property named
         * optimizeCountSql.
         */
        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        /**
         * Returns false whenever setHitCount has never been called, since the field is a primitive
         * with that default.
         */
        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        /**
         * Has the same default-false behaviour as the other flags. No method here derives this
         * flag from the other two, so each one is set independently.
         */
        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        /**
         * Returns the list held in the field, not a copy, so adding or removing elements through
         * the result alters this DataBean's records directly.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too. Setting null puts the field back into its unset state.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry of the records list. It is static nested, so it can be built on its own, and
         * it holds no link back to its DataBean, so an entry moved between lists carries no parent
         * reference.
         */
        public static class RecordsBean {

            /**
             * Each of these String fields starts null, and no method here trims, parses or checks
             * them. A reader cannot tell an absent value from an explicitly set null.
             */
            private String anhao;
            private String anjianjinzhanjieduan;
            private String anjianlaiyuan;
            private String anjianleixingdaima;
            private String chengbanbumenbiaoshi;
            private String chengbanren;
            private String chengbanrenmingcheng;
            private String courtName;
            private String id;
            private String jingbanfayuan;
            private String shenpanzhang;
            private String shenpiyijian;
            private String shenfenzhengGuanlian;
            private String guanliananjian;
            private String guanliananjianVersion;
            private String updateTime;
            private String zhixingbiaodineirong;
            /**
             * A single DangshirenBean, distinct from dsrList below, which holds many DsrListBean
             * objects with similar field names. The two are not linked, so filling one leaves the
             * other null.
             */
            private DangshirenBean dangshiren;
            /**
             * forensicRecord, sqr, dsrList and zhixingzhuti are typed lists of nested beans, each
             * null until its setter runs. An element inside may itself be null, so loops that read
             * element fields need their own null check.
             */
            private List<ForensicRecordBean> forensicRecord;
            /**
             * Declared with a wildcard, so elements come out as Object. Code holding this
             * reference cannot add anything but null and must cast each element to the type it
             * expects.
             */
            private List<?> attachment;
            private List<SqrBean> sqr;
            private List<DsrListBean> dsrList;
            private String liananyoumiaoshu;
            private String liananyou;
            private String yzxbdje;

            /**
             * The accessors for count appear before its field. Java allows fields to be declared
             * anywhere in the class body, and initialization is unaffected because every field
             * here only takes its default value.
             */
            public int getCount() {
                return count;
            }

            /**
             * Accepts any int, including negative values or Integer.MAX_VALUE; nothing here
             * restricts the range.
             */
            public void setCount(int count) {
                this.count = count;
            }

            /**
             * A primitive int, unlike the other scalar fields of RecordsBean, which are all
             * Strings. It starts at 0 and can never be null, so a reader cannot tell an unset
             * count from a real zero.
             */
            private int  count;
            public String getChengbanren() {
                return chengbanren;
            }

            public void setChengbanren(String chengbanren) {
                this.chengbanren = chengbanren;
            }

            public String getChengbanbumenbiaoshi() {
                return chengbanbumenbiaoshi;
            }

            public void setChengbanbumenbiaoshi(String chengbanbumenbiaoshi) {
                this.chengbanbumenbiaoshi = chengbanbumenbiaoshi;
            }

            /**
             * Reads shujiyuan, whose field is declared only after this pair of accessors. The
             * forward reference is legal because methods can use any field of their class
             * regardless of position.
             */
            public String getShujiyuan() {
                return shujiyuan;
            }

            public void setShujiyuan(String shujiyuan) {
                this.shujiyuan = shujiyuan;
            }

            /**
             * Placed mid-class like count, manual, newIcon and several later fields. When adding
             * fields, their position has no effect on defaults or on accessor behaviour.
             */
            private String shujiyuan;
            public String getJingbanfayuan() {
                return jingbanfayuan;
            }

            public void setJingbanfayuan(String jingbanfayuan) {
                this.jingbanfayuan = jingbanfayuan;
            }

            public String getCourtName() {
                return courtName;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            /**
             * Another String with a null default. Nothing here restricts it to particular values,
             * so any content a setter receives is kept as it is.
             */
            private String manual;

            public String getManual() {
                return manual;
            }

            public void setManual(String manual) {
                this.manual = manual;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            public void setChengbanrenmingcheng(String chengbanrenmingcheng) {
                this.chengbanrenmingcheng = chengbanrenmingcheng;
            }

            /**
             * The extra spaces in this declaration are only formatting; newIcon is an ordinary
             * private String like its neighbours.
             */
            private   String  newIcon;

            public String getNewIcon() {
                return newIcon;
            }

            public void setNewIcon(String newIcon) {
                this.newIcon = newIcon;
            }

            public String getLiananyoumiaoshu() {
                return liananyoumiaoshu;
            }

            public void setLiananyoumiaoshu(String liananyoumiaoshu) {
                this.liananyoumiaoshu = liananyoumiaoshu;
            }

            public String getLiananyou() {
                return liananyou;
            }

            public void setLiananyou(String liananyou) {
                this.liananyou = liananyou;
            }

            /**
             * yzxbdje is kept as a String with no parsing, so any numeric use requires conversion
             * by the caller. String.compareTo orders character by character, so "9" sorts after
             * "10".
             */
            public String getYzxbdje() {
                return yzxbdje;
            }

            public void setYzxbdje(String yzxbdje) {
                this.yzxbdje = yzxbdje;
            }

            public String getZhixingbiaodineirong() {
                return zhixingbiaodineirong;
            }

            public void setZhixingbiaodineirong(String zhixingbiaodineirong) {
                this.zhixingbiaodineirong = zhixingbiaodineirong;
            }
            public String getAnjianlaiyuan() {
                return anjianlaiyuan;
            }

            public void setAnjianlaiyuan(String anjianlaiyuan) {
                this.anjianlaiyuan = anjianlaiyuan;
            }
            public String getShenpiyijian() {
                return shenpiyijian;
            }

            public void setShenpiyijian(String shenpiyijian) {
                this.shenpiyijian = shenpiyijian;
            }
           /**
            * Declared with odd indentation between accessors; it is an ordinary private String
            * field, and its position changes nothing.
            */
           private  String  jieanfangshi;
            public String getJieanfangshi() {
                return jieanfangshi;
            }

            public void setJieanfangshi(String jieanfangshi) {
                this.jieanfangshi = jieanfangshi;
            }

            /**
             * Declared right above its accessors, as are jieanbiaodijine, sqrfqbdje and swzxbdje
             * further down. Each is a plain String that stays null until its setter runs.
             */
            private String shijidaoweijine;
            public String getShijidaoweijine() {
                return shijidaoweijine;
            }

            public void setShijidaoweijine(String shijidaoweijine) {
                this.shijidaoweijine = shijidaoweijine;
            }

            private String jieanbiaodijine;
            public String getJieanbiaodijine() {
                return jieanbiaodijine;
            }

            public void setJieanbiaodijine(String jieanbiaodijine) {
                this.jieanbiaodijine = jieanbiaodijine;
            }

            /**
             * The accessors for sqrfqbdje and swzxbdje come before their fields. The forward
             * reference compiles because a field's position inside a class does not limit method
             * access.
             */
            public String getSqrfqbdje() {
                return sqrfqbdje;
            }

            public void setSqrfqbdje(String sqrfqbdje) {
                this.sqrfqbdje = sqrfqbdje;
            }

            public String getSwzxbdje() {
                return swzxbdje;
            }

            public void setSwzxbdje(String swzxbdje) {
                this.swzxbdje = swzxbdje;
            }

            private String sqrfqbdje;
            private String swzxbdje;

            public String getZxajlx() {
                return zxajlx;
            }

            public void setZxajlx(String zxajlx) {
                this.zxajlx = zxajlx;
            }

            /**
             * A plain String. Nothing here ties it to anjianleixingdaima or any other field, so
             * each is set on its own.
             */
            private String zxajlx;
            /**
             * Returns the nested DangshirenBean reference itself. Callers reading its fields must
             * first check for null, because setDangshiren may never have been called.
             */
            public DangshirenBean getDangshiren() {
                return dangshiren;
            }

            /**
             * Stores the given DangshirenBean by reference, so the same instance ends up shared by
             * several RecordsBean objects if a caller passes it more than once.
             */
            public void setDangshiren(DangshirenBean dangshiren) {
                this.dangshiren = dangshiren;
            }

            /**
             * This id belongs to the record itself and is a separate field from the id inside
             * DsrListBean and DangshirenBean; setting one never changes the others.
             */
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

            /**
             * lianriqi, jieanriqi and updateTime are held as Strings with no format enforced. A
             * caller that treats them as dates must parse them itself, and a format mismatch shows
             * up only at that parse.
             */
            private String lianriqi;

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

            private String jieanriqi;
            public String getJieanriqi() {
                return jieanriqi;
            }

            public void setJieanriqi(String jieanriqi) {
                this.jieanriqi = jieanriqi;
            }

            /**
             * Returns the stored String unchanged. Ordering records by this value with
             * String.compareTo compares characters, which matches chronological order only if
             * every value shares one fixed-width format.
             */
            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * guanliananjian and guanliananjianVersion are independent Strings. Nothing here
             * updates one when the other changes, so a caller changing one must decide whether the
             * other needs changing too.
             */
            public String getGuanliananjian() {
                return guanliananjian;
            }

            public void setGuanliananjian(String guanliananjian) {
                this.guanliananjian = guanliananjian;
            }

            public String getGuanliananjianVersion() {
                return guanliananjianVersion;
            }

            public void setGuanliananjianVersion(String guanliananjianVersion) {
                this.guanliananjianVersion = guanliananjianVersion;
            }

            public String getShenpanzhang() {
                return shenpanzhang;
            }
            public void setShenpanzhang(String shenpanzhang) {
                this.shenpanzhang = shenpanzhang;
            }

            public String getShenfenzhengGuanlian() {
                return shenfenzhengGuanlian;
            }

            public void setShenfenzhengGuanlian(String shenfenzhengGuanlian) {
                this.shenfenzhengGuanlian = shenfenzhengGuanlian;
            }



            /**
             * Declared after most accessors. It is a list of ZhixingzhutiBean elements, null until
             * set, and follows the same null and aliasing rules as the other lists in this class.
             */
            private List<ZhixingzhutiBean> zhixingzhuti;

            /**
             * Returns the live list, so removing elements through it changes this record.
             */
            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            /**
             * Keeps the caller's list rather than copying it, so the caller and this record see
             * the same elements afterwards.
             */
            public void setZhixingzhuti(List<ZhixingzhutiBean> zhixingzhuti) {
                this.zhixingzhuti = zhixingzhuti;
            }

            /**
             * Returns the live list of ForensicRecordBean. An empty list and null are different
             * states, and callers that iterate must handle null.
             */
            public List<ForensicRecordBean> getForensicRecord() {
                return forensicRecord;
            }

            /**
             * Stores the list reference as given; null is accepted and returns the field to its
             * unset state.
             */
            public void setForensicRecord(List<ForensicRecordBean> forensicRecord) {
                this.forensicRecord = forensicRecord;
            }

            /**
             * The wildcard return type means callers can read elements only as Object; List.add
             * with a non-null value on this reference will not compile.
             */
            public List<?> getAttachment() {
                return attachment;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Integer>,
             * and keeps it by reference without checking the elements.
             */
            public void setAttachment(List<?> attachment) {
                this.attachment = attachment;
            }

            /**
             * Returns the SqrBean list as stored. Its elements are SqrBean, not ZhixingzhutiBean,
             * even though those two classes declare the same fields.
             */
            public List<SqrBean> getSqr() {
                return sqr;
            }

            /**
             * Keeps the given list by reference; later additions by the caller appear in this
             * record.
             */
            public void setSqr(List<SqrBean> sqr) {
                this.sqr = sqr;
            }

            /**
             * Returns the stored DsrListBean list. It is unrelated to the single dangshiren field,
             * so the two can disagree.
             */
            public List<DsrListBean> getDsrList() {
                return dsrList;
            }

            /**
             * Stores the reference unchanged and performs no check on the elements, so duplicates
             * or null entries are kept as they are.
             */
            public void setDsrList(List<DsrListBean> dsrList) {
                this.dsrList = dsrList;
            }

            /**
             * Element type of dsrList. It shares its field names with DangshirenBean, but here
             * lxdh and tyshxydm are Strings while DangshirenBean types them as Object, so copying
             * between the two may need a cast or conversion.
             */
            public static class DsrListBean {

                /**
                 * Each DsrListBean carries its own id, separate from RecordsBean.id; no code here
                 * keeps them related.
                 */
                private String id;
                private String mingcheng;
                private String falvdiwei;
                private String falvdiweiStr;
                private String leixing;
                private String dizhi;
                private String lxdh;
                private String shenfenzhenghaoma;
                private String tyshxydm;
                /**
                 * The only Object-typed field in this class. Callers must check its runtime type
                 * before use, and a value set through setFadingdaibiaoren comes back unchanged,
                 * with no conversion to String.
                 */
                private Object fadingdaibiaoren;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public String getFalvdiwei() {
                    return falvdiwei;
                }

                public void setFalvdiwei(String falvdiwei) {
                    this.falvdiwei = falvdiwei;
                }

                public String getFalvdiweiStr() {
                    return falvdiweiStr;
                }

                public void setFalvdiweiStr(String falvdiweiStr) {
                    this.falvdiweiStr = falvdiweiStr;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }

                public String getLxdh() {
                    return lxdh;
                }

                public void setLxdh(String lxdh) {
                    this.lxdh = lxdh;
                }

                public String getShenfenzhenghaoma() {
                    return shenfenzhenghaoma;
                }

                public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                    this.shenfenzhenghaoma = shenfenzhenghaoma;
                }

                public String getTyshxydm() {
                    return tyshxydm;
                }

                public void setTyshxydm(String tyshxydm) {
                    this.tyshxydm = tyshxydm;
                }

                /**
                 * Returns Object, unlike the String getter of the same name in SqrBean and
                 * ZhixingzhutiBean, so code handling DsrListBean and SqrBean together cannot share
                 * one typed call.
                 */
                public Object getFadingdaibiaoren() {
                    return fadingdaibiaoren;
                }

                public void setFadingdaibiaoren(Object fadingdaibiaoren) {
                    this.fadingdaibiaoren = fadingdaibiaoren;
                }
            }

            /**
             * Element type of the sqr list: a flat set of String fields, each null until set, with
             * no nested objects and no logic. Its fields and accessors match ZhixingzhutiBean name
             * for name, yet the two are distinct types, so moving data between them requires
             * copying each field.
             */
            public static class SqrBean {

                /**
                 * All fields here are Strings, including dangshiren and fadingdaibiaoren, which
                 * have other types in other classes of this file.
                 */
                private String anjianbiaoshi;
                private String dangshirenfalvdiwei;
                private String mingcheng;
                private String dizhi;
                private String leixing;
                private String shenfenzhenghaoma;
                private String tyshxydm;
                private String shoujihaoma;
                private String laiyuan;
                /**
                 * A String here, whereas RecordsBean.dangshiren is a DangshirenBean. Code that
                 * moves data between the two must not assume the same name means the same type.
                 */
                private String dangshiren;
                private String yuananfalvdiwei;
                private String songdadizhi;
                private String youzhengbianma;
                private String lianxidianhua;
                private String dianziyouxiang;
                private String qitalianxifangfa;
                private String teshuzhuti;
                private String yinxingzhanghao;
                private String dsrajcxmm;
                private String dailiren;
                private String xiangguandangshiren;
                private String jiaose;
                private String sfsfyz;
                private String sfyzjg;
                private String xingbie;
                private String chushengriqi;
                private String nianling;
                private String guoji;
                private String minzu;
                private String shenfen;
                private String xianyijunrenshenfen;
                private String junguanzhiwuxingzhi;
                private String jghwzgbjb;
                private String qtsfzjzl;
                private String qtsfzjhm;
                private String zhiye;
                private String wenhuachengdu;
                private String hunyinzhuangkuang;
                private String zhengzhimianmao;
                private String xingzhengjibie;
                private String suozaidanwei;
                private String zhiwu;
                private String teshushenfen;
                private String tsslhbl;
                private String hujisuozaidi;
                private String jianli;
                private String jtjjzk;
                private String cengyongming;
                private String guojiahuodiqu;
                private String danweixingzhi;
                private String teshuxingye;
                private String dbrzjzl;
                private String dbrzjhm;
                private String tag;
                private String sound;
                /**
                 * A String in this class but Object in DsrListBean and DangshirenBean. Assigning
                 * from those classes needs a cast or String.valueOf, and String.valueOf on a null
                 * Object yields the text "null" rather than null.
                 */
                private String fadingdaibiaoren;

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

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getShenfenzhenghaoma() {
                    return shenfenzhenghaoma;
                }

                public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                    this.shenfenzhenghaoma = shenfenzhenghaoma;
                }

                public String getTyshxydm() {
                    return tyshxydm;
                }

                public void setTyshxydm(String tyshxydm) {
                    this.tyshxydm = tyshxydm;
                }

                public String getShoujihaoma() {
                    return shoujihaoma;
                }

                public void setShoujihaoma(String shoujihaoma) {
                    this.shoujihaoma = shoujihaoma;
                }

                public String getLaiyuan() {
                    return laiyuan;
                }

                public void setLaiyuan(String laiyuan) {
                    this.laiyuan = laiyuan;
                }

                public String getDangshiren() {
                    return dangshiren;
                }

                public void setDangshiren(String dangshiren) {
                    this.dangshiren = dangshiren;
                }

                public String getYuananfalvdiwei() {
                    return yuananfalvdiwei;
                }

                public void setYuananfalvdiwei(String yuananfalvdiwei) {
                    this.yuananfalvdiwei = yuananfalvdiwei;
                }

                public String getSongdadizhi() {
                    return songdadizhi;
                }

                public void setSongdadizhi(String songdadizhi) {
                    this.songdadizhi = songdadizhi;
                }

                public String getYouzhengbianma() {
                    return youzhengbianma;
                }

                public void setYouzhengbianma(String youzhengbianma) {
                    this.youzhengbianma = youzhengbianma;
                }

                public String getLianxidianhua() {
                    return lianxidianhua;
                }

                public void setLianxidianhua(String lianxidianhua) {
                    this.lianxidianhua = lianxidianhua;
                }

                public String getDianziyouxiang() {
                    return dianziyouxiang;
                }

                public void setDianziyouxiang(String dianziyouxiang) {
                    this.dianziyouxiang = dianziyouxiang;
                }

                public String getQitalianxifangfa() {
                    return qitalianxifangfa;
                }

                public void setQitalianxifangfa(String qitalianxifangfa) {
                    this.qitalianxifangfa = qitalianxifangfa;
                }

                public String getTeshuzhuti() {
                    return teshuzhuti;
                }

                public void setTeshuzhuti(String teshuzhuti) {
                    this.teshuzhuti = teshuzhuti;
                }

                public String getYinxingzhanghao() {
                    return yinxingzhanghao;
                }

                public void setYinxingzhanghao(String yinxingzhanghao) {
                    this.yinxingzhanghao = yinxingzhanghao;
                }

                public String getDsrajcxmm() {
                    return dsrajcxmm;
                }

                public void setDsrajcxmm(String dsrajcxmm) {
                    this.dsrajcxmm = dsrajcxmm;
                }

                public String getDailiren() {
                    return dailiren;
                }

                public void setDailiren(String dailiren) {
                    this.dailiren = dailiren;
                }

                public String getXiangguandangshiren() {
                    return xiangguandangshiren;
                }

                public void setXiangguandangshiren(String xiangguandangshiren) {
                    this.xiangguandangshiren = xiangguandangshiren;
                }

                public String getJiaose() {
                    return jiaose;
                }

                public void setJiaose(String jiaose) {
                    this.jiaose = jiaose;
                }

                public String getSfsfyz() {
                    return sfsfyz;
                }

                public void setSfsfyz(String sfsfyz) {
                    this.sfsfyz = sfsfyz;
                }

                public String getSfyzjg() {
                    return sfyzjg;
                }

                public void setSfyzjg(String sfyzjg) {
                    this.sfyzjg = sfyzjg;
                }

                public String getXingbie() {
                    return xingbie;
                }

                public void setXingbie(String xingbie) {
                    this.xingbie = xingbie;
                }

                public String getChushengriqi() {
                    return chushengriqi;
                }

                public void setChushengriqi(String chushengriqi) {
                    this.chushengriqi = chushengriqi;
                }

                public String getNianling() {
                    return nianling;
                }

                public void setNianling(String nianling) {
                    this.nianling = nianling;
                }

                public String getGuoji() {
                    return guoji;
                }

                public void setGuoji(String guoji) {
                    this.guoji = guoji;
                }

                public String getMinzu() {
                    return minzu;
                }

                public void setMinzu(String minzu) {
                    this.minzu = minzu;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }

                public String getXianyijunrenshenfen() {
                    return xianyijunrenshenfen;
                }

                public void setXianyijunrenshenfen(String xianyijunrenshenfen) {
                    this.xianyijunrenshenfen = xianyijunrenshenfen;
                }

                public String getJunguanzhiwuxingzhi() {
                    return junguanzhiwuxingzhi;
                }

                public void setJunguanzhiwuxingzhi(String junguanzhiwuxingzhi) {
                    this.junguanzhiwuxingzhi = junguanzhiwuxingzhi;
                }

                public String getJghwzgbjb() {
                    return jghwzgbjb;
                }

                public void setJghwzgbjb(String jghwzgbjb) {
                    this.jghwzgbjb = jghwzgbjb;
                }

                public String getQtsfzjzl() {
                    return qtsfzjzl;
                }

                public void setQtsfzjzl(String qtsfzjzl) {
                    this.qtsfzjzl = qtsfzjzl;
                }

                public String getQtsfzjhm() {
                    return qtsfzjhm;
                }

                public void setQtsfzjhm(String qtsfzjhm) {
                    this.qtsfzjhm = qtsfzjhm;
                }

                public String getZhiye() {
                    return zhiye;
                }

                public void setZhiye(String zhiye) {
                    this.zhiye = zhiye;
                }

                public String getWenhuachengdu() {
                    return wenhuachengdu;
                }

                public void setWenhuachengdu(String wenhuachengdu) {
                    this.wenhuachengdu = wenhuachengdu;
                }

                public String getHunyinzhuangkuang() {
                    return hunyinzhuangkuang;
                }

                public void setHunyinzhuangkuang(String hunyinzhuangkuang) {
                    this.hunyinzhuangkuang = hunyinzhuangkuang;
                }

                public String getZhengzhimianmao() {
                    return zhengzhimianmao;
                }

                public void setZhengzhimianmao(String zhengzhimianmao) {
                    this.zhengzhimianmao = zhengzhimianmao;
                }

                public String getXingzhengjibie() {
                    return xingzhengjibie;
                }

                public void setXingzhengjibie(String xingzhengjibie) {
                    this.xingzhengjibie = xingzhengjibie;
                }

                public String getSuozaidanwei() {
                    return suozaidanwei;
                }

                public void setSuozaidanwei(String suozaidanwei) {
                    this.suozaidanwei = suozaidanwei;
                }

                public String getZhiwu() {
                    return zhiwu;
                }

                public void setZhiwu(String zhiwu) {
                    this.zhiwu = zhiwu;
                }

                public String getTeshushenfen() {
                    return teshushenfen;
                }

                public void setTeshushenfen(String teshushenfen) {
                    this.teshushenfen = teshushenfen;
                }

                public String getTsslhbl() {
                    return tsslhbl;
                }

                public void setTsslhbl(String tsslhbl) {
                    this.tsslhbl = tsslhbl;
                }

                public String getHujisuozaidi() {
                    return hujisuozaidi;
                }

                public void setHujisuozaidi(String hujisuozaidi) {
                    this.hujisuozaidi = hujisuozaidi;
                }

                public String getJianli() {
                    return jianli;
                }

                public void setJianli(String jianli) {
                    this.jianli = jianli;
                }

                public String getJtjjzk() {
                    return jtjjzk;
                }

                public void setJtjjzk(String jtjjzk) {
                    this.jtjjzk = jtjjzk;
                }

                public String getCengyongming() {
                    return cengyongming;
                }

                public void setCengyongming(String cengyongming) {
                    this.cengyongming = cengyongming;
                }

                public String getGuojiahuodiqu() {
                    return guojiahuodiqu;
                }

                public void setGuojiahuodiqu(String guojiahuodiqu) {
                    this.guojiahuodiqu = guojiahuodiqu;
                }

                public String getDanweixingzhi() {
                    return danweixingzhi;
                }

                public void setDanweixingzhi(String danweixingzhi) {
                    this.danweixingzhi = danweixingzhi;
                }

                public String getTeshuxingye() {
                    return teshuxingye;
                }

                public void setTeshuxingye(String teshuxingye) {
                    this.teshuxingye = teshuxingye;
                }

                /**
                 * The accessors for fadingdaibiaoren come before those for dbrzjzl, dbrzjhm, tag
                 * and sound, although the field is declared last; this ordering has no effect.
                 */
                public String getFadingdaibiaoren() {
                    return fadingdaibiaoren;
                }

                public void setFadingdaibiaoren(String fadingdaibiaoren) {
                    this.fadingdaibiaoren = fadingdaibiaoren;
                }

                public String getDbrzjzl() {
                    return dbrzjzl;
                }

                public void setDbrzjzl(String dbrzjzl) {
                    this.dbrzjzl = dbrzjzl;
                }

                public String getDbrzjhm() {
                    return dbrzjhm;
                }

                public void setDbrzjhm(String dbrzjhm) {
                    this.dbrzjhm = dbrzjhm;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getSound() {
                    return sound;
                }

                public void setSound(String sound) {
                    this.sound = sound;
                }
            }

            /**
             * Element type of forensicRecord: one String and three Object fields, with no nested
             * beans. Its Object fields keep whatever values are set, so readers must inspect their
             * types.
             */
            public static class ForensicRecordBean {

                private String ajbs;
                /**
                 * qzid, creatorId and createTime are untyped. A setter given an Integer returns
                 * that same Integer from the getter, and a cast to the wrong type fails at run
                 * time with ClassCastException.
                 */
                private Object qzid;
                private Object creatorId;
                private Object createTime;

                /**
                 * ajbs is the only String in this class and gets no parsing or checks.
                 */
                public String getAjbs() {
                    return ajbs;
                }

                public void setAjbs(String ajbs) {
                    this.ajbs = ajbs;
                }

                public Object getQzid() {
                    return qzid;
                }

                public void setQzid(Object qzid) {
                    this.qzid = qzid;
                }

                public Object getCreatorId() {
                    return creatorId;
                }

                public void setCreatorId(Object creatorId) {
                    this.creatorId = creatorId;
                }

                /**
                 * createTime is Object rather than a date or String type, so no format or ordering
                 * applies until a caller casts or converts it.
                 */
                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }
            }

            /**
             * Element type of zhixingzhuti. It declares the same String fields, in the same order,
             * as SqrBean, but is a separate class, so a SqrBean cannot be placed in this list and
             * reusing data needs field-by-field copying. A field added to one class must be added
             * to the other by hand if they are to stay alike.
             */
            public static class ZhixingzhutiBean {

                /**
                 * Every field is a String that stays null until set, and none is derived from
                 * another, so setting mingcheng, for example, leaves every other field untouched.
                 */
                private String anjianbiaoshi;
                private String dangshirenfalvdiwei;
                private String mingcheng;
                private String dizhi;
                private String leixing;
                private String shenfenzhenghaoma;
                private String tyshxydm;
                private String shoujihaoma;
                private String laiyuan;
                private String dangshiren;
                private String yuananfalvdiwei;
                private String songdadizhi;
                private String youzhengbianma;
                private String lianxidianhua;
                private String dianziyouxiang;
                private String qitalianxifangfa;
                private String teshuzhuti;
                private String yinxingzhanghao;
                private String dsrajcxmm;
                private String dailiren;
                private String xiangguandangshiren;
                private String jiaose;
                private String sfsfyz;
                private String sfyzjg;
                private String xingbie;
                private String chushengriqi;
                private String nianling;
                private String guoji;
                private String minzu;
                private String shenfen;
                private String xianyijunrenshenfen;
                private String junguanzhiwuxingzhi;
                private String jghwzgbjb;
                private String qtsfzjzl;
                private String qtsfzjhm;
                private String zhiye;
                private String wenhuachengdu;
                private String hunyinzhuangkuang;
                private String zhengzhimianmao;
                private String xingzhengjibie;
                private String suozaidanwei;
                private String zhiwu;
                private String teshushenfen;
                private String tsslhbl;
                private String hujisuozaidi;
                private String jianli;
                private String jtjjzk;
                private String cengyongming;
                private String guojiahuodiqu;
                private String danweixingzhi;
                private String teshuxingye;
                private String dbrzjzl;
                private String dbrzjhm;
                private String tag;
                private String sound;
                /**
                 * fadingdaibiaoren is a String here, matching SqrBean but not DsrListBean or
                 * DangshirenBean, where it is Object.
                 */
                private String fadingdaibiaoren;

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

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getShenfenzhenghaoma() {
                    return shenfenzhenghaoma;
                }

                public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                    this.shenfenzhenghaoma = shenfenzhenghaoma;
                }

                public String getTyshxydm() {
                    return tyshxydm;
                }

                public void setTyshxydm(String tyshxydm) {
                    this.tyshxydm = tyshxydm;
                }

                public String getShoujihaoma() {
                    return shoujihaoma;
                }

                public void setShoujihaoma(String shoujihaoma) {
                    this.shoujihaoma = shoujihaoma;
                }

                public String getLaiyuan() {
                    return laiyuan;
                }

                public void setLaiyuan(String laiyuan) {
                    this.laiyuan = laiyuan;
                }

                /**
                 * dangshiren is a plain String in this class, separate from the DangshirenBean
                 * field of the same name on RecordsBean.
                 */
                public String getDangshiren() {
                    return dangshiren;
                }

                public void setDangshiren(String dangshiren) {
                    this.dangshiren = dangshiren;
                }

                public String getYuananfalvdiwei() {
                    return yuananfalvdiwei;
                }

                public void setYuananfalvdiwei(String yuananfalvdiwei) {
                    this.yuananfalvdiwei = yuananfalvdiwei;
                }

                public String getSongdadizhi() {
                    return songdadizhi;
                }

                public void setSongdadizhi(String songdadizhi) {
                    this.songdadizhi = songdadizhi;
                }

                public String getYouzhengbianma() {
                    return youzhengbianma;
                }

                public void setYouzhengbianma(String youzhengbianma) {
                    this.youzhengbianma = youzhengbianma;
                }

                public String getLianxidianhua() {
                    return lianxidianhua;
                }

                public void setLianxidianhua(String lianxidianhua) {
                    this.lianxidianhua = lianxidianhua;
                }

                public String getDianziyouxiang() {
                    return dianziyouxiang;
                }

                public void setDianziyouxiang(String dianziyouxiang) {
                    this.dianziyouxiang = dianziyouxiang;
                }

                public String getQitalianxifangfa() {
                    return qitalianxifangfa;
                }

                public void setQitalianxifangfa(String qitalianxifangfa) {
                    this.qitalianxifangfa = qitalianxifangfa;
                }

                public String getTeshuzhuti() {
                    return teshuzhuti;
                }

                public void setTeshuzhuti(String teshuzhuti) {
                    this.teshuzhuti = teshuzhuti;
                }

                public String getYinxingzhanghao() {
                    return yinxingzhanghao;
                }

                public void setYinxingzhanghao(String yinxingzhanghao) {
                    this.yinxingzhanghao = yinxingzhanghao;
                }

                public String getDsrajcxmm() {
                    return dsrajcxmm;
                }

                public void setDsrajcxmm(String dsrajcxmm) {
                    this.dsrajcxmm = dsrajcxmm;
                }

                public String getDailiren() {
                    return dailiren;
                }

                public void setDailiren(String dailiren) {
                    this.dailiren = dailiren;
                }

                public String getXiangguandangshiren() {
                    return xiangguandangshiren;
                }

                public void setXiangguandangshiren(String xiangguandangshiren) {
                    this.xiangguandangshiren = xiangguandangshiren;
                }

                public String getJiaose() {
                    return jiaose;
                }

                public void setJiaose(String jiaose) {
                    this.jiaose = jiaose;
                }

                public String getSfsfyz() {
                    return sfsfyz;
                }

                public void setSfsfyz(String sfsfyz) {
                    this.sfsfyz = sfsfyz;
                }

                public String getSfyzjg() {
                    return sfyzjg;
                }

                public void setSfyzjg(String sfyzjg) {
                    this.sfyzjg = sfyzjg;
                }

                public String getXingbie() {
                    return xingbie;
                }

                public void setXingbie(String xingbie) {
                    this.xingbie = xingbie;
                }

                public String getChushengriqi() {
                    return chushengriqi;
                }

                public void setChushengriqi(String chushengriqi) {
                    this.chushengriqi = chushengriqi;
                }

                public String getNianling() {
                    return nianling;
                }

                public void setNianling(String nianling) {
                    this.nianling = nianling;
                }

                public String getGuoji() {
                    return guoji;
                }

                public void setGuoji(String guoji) {
                    this.guoji = guoji;
                }

                public String getMinzu() {
                    return minzu;
                }

                public void setMinzu(String minzu) {
                    this.minzu = minzu;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }

                public String getXianyijunrenshenfen() {
                    return xianyijunrenshenfen;
                }

                public void setXianyijunrenshenfen(String xianyijunrenshenfen) {
                    this.xianyijunrenshenfen = xianyijunrenshenfen;
                }

                public String getJunguanzhiwuxingzhi() {
                    return junguanzhiwuxingzhi;
                }

                public void setJunguanzhiwuxingzhi(String junguanzhiwuxingzhi) {
                    this.junguanzhiwuxingzhi = junguanzhiwuxingzhi;
                }

                public String getJghwzgbjb() {
                    return jghwzgbjb;
                }

                public void setJghwzgbjb(String jghwzgbjb) {
                    this.jghwzgbjb = jghwzgbjb;
                }

                public String getQtsfzjzl() {
                    return qtsfzjzl;
                }

                public void setQtsfzjzl(String qtsfzjzl) {
                    this.qtsfzjzl = qtsfzjzl;
                }

                public String getQtsfzjhm() {
                    return qtsfzjhm;
                }

                public void setQtsfzjhm(String qtsfzjhm) {
                    this.qtsfzjhm = qtsfzjhm;
                }

                public String getZhiye() {
                    return zhiye;
                }

                public void setZhiye(String zhiye) {
                    this.zhiye = zhiye;
                }

                public String getWenhuachengdu() {
                    return wenhuachengdu;
                }

                public void setWenhuachengdu(String wenhuachengdu) {
                    this.wenhuachengdu = wenhuachengdu;
                }

                public String getHunyinzhuangkuang() {
                    return hunyinzhuangkuang;
                }

                public void setHunyinzhuangkuang(String hunyinzhuangkuang) {
                    this.hunyinzhuangkuang = hunyinzhuangkuang;
                }

                public String getZhengzhimianmao() {
                    return zhengzhimianmao;
                }

                public void setZhengzhimianmao(String zhengzhimianmao) {
                    this.zhengzhimianmao = zhengzhimianmao;
                }

                public String getXingzhengjibie() {
                    return xingzhengjibie;
                }

                public void setXingzhengjibie(String xingzhengjibie) {
                    this.xingzhengjibie = xingzhengjibie;
                }

                public String getSuozaidanwei() {
                    return suozaidanwei;
                }

                public void setSuozaidanwei(String suozaidanwei) {
                    this.suozaidanwei = suozaidanwei;
                }

                public String getZhiwu() {
                    return zhiwu;
                }

                public void setZhiwu(String zhiwu) {
                    this.zhiwu = zhiwu;
                }

                public String getTeshushenfen() {
                    return teshushenfen;
                }

                public void setTeshushenfen(String teshushenfen) {
                    this.teshushenfen = teshushenfen;
                }

                public String getTsslhbl() {
                    return tsslhbl;
                }

                public void setTsslhbl(String tsslhbl) {
                    this.tsslhbl = tsslhbl;
                }

                public String getHujisuozaidi() {
                    return hujisuozaidi;
                }

                public void setHujisuozaidi(String hujisuozaidi) {
                    this.hujisuozaidi = hujisuozaidi;
                }

                public String getJianli() {
                    return jianli;
                }

                public void setJianli(String jianli) {
                    this.jianli = jianli;
                }

                public String getJtjjzk() {
                    return jtjjzk;
                }

                public void setJtjjzk(String jtjjzk) {
                    this.jtjjzk = jtjjzk;
                }

                public String getCengyongming() {
                    return cengyongming;
                }

                public void setCengyongming(String cengyongming) {
                    this.cengyongming = cengyongming;
                }

                public String getGuojiahuodiqu() {
                    return guojiahuodiqu;
                }

                public void setGuojiahuodiqu(String guojiahuodiqu) {
                    this.guojiahuodiqu = guojiahuodiqu;
                }

                public String getDanweixingzhi() {
                    return danweixingzhi;
                }

                public void setDanweixingzhi(String danweixingzhi) {
                    this.danweixingzhi = danweixingzhi;
                }

                public String getTeshuxingye() {
                    return teshuxingye;
                }

                public void setTeshuxingye(String teshuxingye) {
                    this.teshuxingye = teshuxingye;
                }

                public String getFadingdaibiaoren() {
                    return fadingdaibiaoren;
                }

                public void setFadingdaibiaoren(String fadingdaibiaoren) {
                    this.fadingdaibiaoren = fadingdaibiaoren;
                }

                public String getDbrzjzl() {
                    return dbrzjzl;
                }

                public void setDbrzjzl(String dbrzjzl) {
                    this.dbrzjzl = dbrzjzl;
                }

                public String getDbrzjhm() {
                    return dbrzjhm;
                }

                public void setDbrzjhm(String dbrzjhm) {
                    this.dbrzjhm = dbrzjhm;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getSound() {
                    return sound;
                }

                public void setSound(String sound) {
                    this.sound = sound;
                }
            }

            /**
             * Type of the single dangshiren field on RecordsBean. It has the same field names as
             * DsrListBean, but lxdh, tyshxydm and fadingdaibiaoren are all Object here, so any
             * value type is accepted and callers must convert before treating them as text.
             */
            public static class DangshirenBean {

                private String id;
                private String mingcheng;
                private String falvdiwei;
                private String falvdiweiStr;
                private String leixing;
                private String dizhi;
                /**
                 * Object rather than String as in DsrListBean. Calling toString() on it throws
                 * NullPointerException when it is unset, while String.valueOf gives the text
                 * "null".
                 */
                private Object lxdh;
                private String shenfenzhenghaoma;
                /**
                 * tyshxydm is Object here but String in DsrListBean, SqrBean and ZhixingzhutiBean,
                 * so copying it into those classes needs a cast or conversion.
                 */
                private Object tyshxydm;
                private Object fadingdaibiaoren;

                /**
                 * DangshirenBean.id is separate from RecordsBean.id and from the id in each
                 * DsrListBean; nothing here keeps them equal.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMingcheng() {
                    return mingcheng;
                }

                public void setMingcheng(String mingcheng) {
                    this.mingcheng = mingcheng;
                }

                public String getFalvdiwei() {
                    return falvdiwei;
                }

                public void setFalvdiwei(String falvdiwei) {
                    this.falvdiwei = falvdiwei;
                }

                public String getFalvdiweiStr() {
                    return falvdiweiStr;
                }

                public void setFalvdiweiStr(String falvdiweiStr) {
                    this.falvdiweiStr = falvdiweiStr;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getDizhi() {
                    return dizhi;
                }

                public void setDizhi(String dizhi) {
                    this.dizhi = dizhi;
                }

                /**
                 * Returns the Object as stored. A cast such as (String) getLxdh() succeeds for
                 * null or a String value and throws ClassCastException for any other type.
                 */
                public Object getLxdh() {
                    return lxdh;
                }

                public void setLxdh(Object lxdh) {
                    this.lxdh = lxdh;
                }

                public String getShenfenzhenghaoma() {
                    return shenfenzhenghaoma;
                }

                public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                    this.shenfenzhenghaoma = shenfenzhenghaoma;
                }

                /**
                 * Has the same untyped behaviour as getLxdh: the stored value comes back as
                 * Object, and the caller picks the cast.
                 */
                public Object getTyshxydm() {
                    return tyshxydm;
                }

                public void setTyshxydm(Object tyshxydm) {
                    this.tyshxydm = tyshxydm;
                }

                /**
                 * Returns Object, matching DsrListBean but not SqrBean or ZhixingzhutiBean, whose
                 * getter of this name returns String.
                 */
                public Object getFadingdaibiaoren() {
                    return fadingdaibiaoren;
                }

                public void setFadingdaibiaoren(Object fadingdaibiaoren) {
                    this.fadingdaibiaoren = fadingdaibiaoren;
                }
            }
        }
    }
}
