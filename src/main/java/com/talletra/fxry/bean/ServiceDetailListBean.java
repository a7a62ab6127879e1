/*
 * Holds a list of community-service work records with a total, result code and message. Each
 * ServiceDetailList row stores one work entry: when and where it happened, hours worked as an int,
 * the approving organization and an assessment. Each row also keeps the codes monitorlevel and
 * rctype beside their readable _str forms. Neither class overrides toString, so printing either
 * shows only Object's default class-name-and-hash form. The list is typed as List, so any List
 * implementation can be passed in.
 */
package com.talletra.fxry.bean;

import java.util.List;

public class ServiceDetailListBean {

    /**
     * Stored as text and set separately from the list; no code here keeps it equal to the number
     * of rows.
     */
    private String total;//总数
    private int code;
    private String message;
    private List<ServiceDetailList> rcedupubworkVo_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ServiceDetailListBean() {
    }

    /**
     * total is not a parameter and stays null unless setTotal is called afterwards.
     */
    public ServiceDetailListBean(int code, String message, List<ServiceDetailList> rcedupubworkVo_list) {
        this.code = code;
        this.message = message;
        this.rcedupubworkVo_list = rcedupubworkVo_list;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ServiceDetailList> getRcedupubworkVo_list() {
        return rcedupubworkVo_list;
    }

    /**
     * Keeps the caller's list reference; no copy is taken.
     */
    public void setRcedupubworkVo_list(List<ServiceDetailList> rcedupubworkVo_list) {
        this.rcedupubworkVo_list = rcedupubworkVo_list;
    }
    /**
     * Inner, non-static class: instances need an outer bean, as in bean.new ServiceDetailList().
     */
    public class ServiceDetailList {
        private String rcedupubworkid;//主键
        private String personname;//姓名
        private String monitorlevel;//MONITOR_LEVEL 控制级别
        private String rctype;//PERMISSION_TYPE 取值
        /**
         * A plain string, so whatever month format the source uses passes through unchecked.
         */
        private String workdate;//社区服务时间（到月份）
        private String workplace;//工作地点
        /**
         * Primitive int, so a row built with the no-arg constructor reports 0 hours, which cannot
         * be told apart from a real zero.
         */
        private int workhours;//工作小时数
        private String orgname;//审批单位
        private String workexam;//考核情况
        private String rctype_str;//PERMISSION_TYPE 解释
        private String monitorlevel_str;//MONITOR_LEVEL 解释

        public ServiceDetailList() {
        }

        /**
         * Arguments are positional: workhours is the only int, at position seven, and the ten
         * Strings around it can be swapped without a compile error.
         */
        public ServiceDetailList(String rcedupubworkid, String personname, String monitorlevel, String rctype, String workdate, String workplace, int workhours, String orgname, String workexam, String rctype_str, String monitorlevel_str) {
            this.rcedupubworkid = rcedupubworkid;
            this.personname = personname;
            this.monitorlevel = monitorlevel;
            this.rctype = rctype;
            this.workdate = workdate;
            this.workplace = workplace;
            this.workhours = workhours;
            this.orgname = orgname;
            this.workexam = workexam;
            this.rctype_str = rctype_str;
            this.monitorlevel_str = monitorlevel_str;
        }

        public String getRcedupubworkid() {
            return rcedupubworkid;
        }

        public void setRcedupubworkid(String rcedupubworkid) {
            this.rcedupubworkid = rcedupubworkid;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getMonitorlevel() {
            return monitorlevel;
        }

        public void setMonitorlevel(String monitorlevel) {
            this.monitorlevel = monitorlevel;
        }

        public String getRctype() {
            return rctype;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public String getWorkdate() {
            return workdate;
        }

        public void setWorkdate(String workdate) {
            this.workdate = workdate;
        }

        public String getWorkplace() {
            return workplace;
        }

        public void setWorkplace(String workplace) {
            this.workplace = workplace;
        }

        public int getWorkhours() {
            return workhours;
        }

        public void setWorkhours(int workhours) {
            this.workhours = workhours;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getWorkexam() {
            return workexam;
        }

        public void setWorkexam(String workexam) {
            this.workexam = workexam;
        }

        public String getRctype_str() {
            return rctype_str;
        }

        public void setRctype_str(String rctype_str) {
            this.rctype_str = rctype_str;
        }

        public String getMonitorlevel_str() {
            return monitorlevel_str;
        }

        public void setMonitorlevel_str(String monitorlevel_str) {
            this.monitorlevel_str = monitorlevel_str;
        }
    }
}
