/*
 * Groups skill catalogs with a publishing limit and two lists of the current user's published ids.
 * Each catalog, a SkillCatalogInfo, has an id, a name and a list of SkillInfo entries. Each entry
 * carries a dw string plus suggested, lowest and highest prices as BigDecimal. All methods are
 * plain accessors, so nothing here enforces the limit or checks the prices.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReleaseSkillCatalogInfos {

    /**
     * Integer, so null when unset; no method compares it with the sizes of curUserPublishSkills or
     * curUserPublishReqs.
     */
    private Integer MaxPublishSkillLimit;
    private List<SkillCatalogInfo> SkillCatas;

    /**
     * Integer lists stored as given; no method here checks them for duplicates or against the
     * catalog ids.
     */
    private List<Integer> curUserPublishSkills;

    private List<Integer> curUserPublishReqs;

    public List<SkillCatalogInfo> getSkillCatas() {
        return SkillCatas;
    }

    public void setSkillCatas(List<SkillCatalogInfo> skillCatas) {
        SkillCatas = skillCatas;
    }

    public List<Integer> getCurUserPublishSkills() {
        return curUserPublishSkills;
    }

    public void setCurUserPublishSkills(List<Integer> curUserPublishSkills) {
        this.curUserPublishSkills = curUserPublishSkills;
    }

    public List<Integer> getCurUserPublishReqs() {
        return curUserPublishReqs;
    }

    public void setCurUserPublishReqs(List<Integer> curUserPublishReqs) {
        this.curUserPublishReqs = curUserPublishReqs;
    }

    public Integer getMaxPublishSkillLimit() {
        return MaxPublishSkillLimit;
    }

    public void setMaxPublishSkillLimit(Integer maxPublishSkillLimit) {
        MaxPublishSkillLimit = maxPublishSkillLimit;
    }

    /**
     * Static nested, so it can be built without an enclosing instance. Its capitalized fields are
     * set without this., which works because the parameter names differ in case.
     */
    public static class SkillCatalogInfo {

        private int Id;
        private String Name;

        private List<SkillInfo> Data;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<SkillInfo> getData() {
            return Data;
        }

        public void setData(List<SkillInfo> data) {
            Data = data;
        }

    }

    public static class SkillInfo {

        private int Id;
        private String Name;
        private String dw;
        /**
         * BigDecimal equality counts scale: 1.0 and 1.00 are not equal by equals but give 0 from
         * compareTo. Checks between these three prices therefore use compareTo, and nothing here
         * orders them.
         */
        private BigDecimal SuggestPrice;
        private BigDecimal LowestPrice;
        private BigDecimal HighestPrice;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDw() {
            return dw;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public BigDecimal getSuggestPrice() {
            return SuggestPrice;
        }

        public void setSuggestPrice(BigDecimal suggestPrice) {
            SuggestPrice = suggestPrice;
        }

        public BigDecimal getLowestPrice() {
            return LowestPrice;
        }

        public void setLowestPrice(BigDecimal lowestPrice) {
            LowestPrice = lowestPrice;
        }

        public BigDecimal getHighestPrice() {
            return HighestPrice;
        }

        public void setHighestPrice(BigDecimal highestPrice) {
            HighestPrice = highestPrice;
        }
    }
}
