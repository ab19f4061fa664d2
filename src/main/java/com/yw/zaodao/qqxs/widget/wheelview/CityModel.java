/*
 * Plain data holder for one city: its name and the list of districts under it, read and written
 * through accessors with no checks.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

import java.util.List;

/**
 * 市
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DistrictModel> getDistrictList() { return districtList; }
    public void setDistrictList(List<DistrictModel> districtList) { this.districtList = districtList; }
}
