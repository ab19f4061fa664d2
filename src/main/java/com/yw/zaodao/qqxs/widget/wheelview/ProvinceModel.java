/*
 * Plain data holder for one province: its name and its list of cities, with unchecked getters and
 * setters.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

import java.util.List;

/**
 * 省
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<CityModel> getCityList() { return cityList; }
    public void setCityList(List<CityModel> cityList) { this.cityList = cityList; }
}
