/*
 * Holds one notice message as plain data: an id, title, content, creation time, type code and url,
 * plus one Target and a list of Actions. Every class here only stores values through matching
 * getter and setter pairs, so nothing is computed, checked or copied. The nested types are
 * non-static inner classes, so each instance is tied to an enclosing object of the outer type.
 * Nothing in the shown code enforces an order of calls, and any field may be read before it is
 * set.
 */
package com.zalvara.api.bean;

import java.util.List;
import java.util.Map;

public class NoticeMessageBean extends BaseBean {

    private String id;
    private String title;
    /**
     * A primitive long starts at 0 when it is never set, so getCreateAt cannot tell a missing time
     * from a time of 0.
     */
    private long createAt;
    private String content;
    /**
     * This also defaults to 0, and no check limits which int codes it may hold.
     */
    private int type;
    private String url;
    /**
     * A single nested object, unlike actions, which holds many. It stays null until setTarget is
     * called.
     */
    private Target target;
    private List<Actions> actions;

    /**
     * Returns the stored list itself, or null before setActions. A caller that changes the
     * returned list changes this bean's state.
     */
    public List<Actions> getActions() {
        return actions;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public Target getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getActions.
     */
    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Because this is a non-static inner class, an instance can only be made through an existing
     * NoticeMessageBean, for example notice.new Params().
     */
    public class Params extends BaseBean {

        private String uid;
        private String name;
        private String supplierId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

    }

    /**
     * Pairs an int action code with a typed parameter object. Being non-static and inner, it needs
     * an enclosing NoticeMessageBean to be created.
     */
    public class Target extends BaseBean {

        private int action;
        /**
         * Inside Target, the name Params means the nested Target.Params, not
         * NoticeMessageBean.Params, so this field and its getter and setter use that inner type.
         */
        private Params params;

        public int getAction() {
            return action;
        }

        public Params getParams() {
            return params;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        /**
         * Nested two levels deep, so creating one needs a Target, which in turn needs a
         * NoticeMessageBean. Its id and title are separate from the outer bean's fields of the
         * same names.
         */
        public class Params extends BaseBean {

            private String moneyType;
            private String contractNo;
            private String title;
            private String id;
            private String tenderId;
            private String transferId;
            private String contractId;
            private String unitId;
            /**
             * The only primitive in this class. It reads as 0 when never set, while the String
             * fields read as null.
             */
            private int status;


            public String getContractId() {
                return contractId;
            }

            public String getContractNo() {
                return contractNo;
            }

            public String getId() {
                return id;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public int getStatus() {
                return status;
            }

            public String getTenderId() {
                return tenderId;
            }

            public String getTitle() {
                return title;
            }


            public String getTransferId() {
                return transferId;
            }

            public String getUnitId() {
                return unitId;
            }


            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMoneyType(String moneyType) {
                this.moneyType = moneyType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTenderId(String tenderId) {
                this.tenderId = tenderId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTransferId(String transferId) {
                this.transferId = transferId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

        }
    }

    /**
     * Unlike Target, an action keeps its params as an untyped map, so callers must cast each value
     * they read from it.
     */
    public class Actions extends BaseBean {

        private int action;
        /**
         * Keys and value types are not fixed here, and get returns null for a missing key.
         */
        private Map<String, Object> params;
        private String color;
        private String text;

        public int getAction() {
            return action;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public String getColor() {
            return color;

        }

        public String getText() {
            return text;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
