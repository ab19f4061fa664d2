/*
 * Builds a province, city and district tree from SAX start-tag events. A province opens a new
 * ProvinceModel in the list, each city is attached to the latest province, and each district to
 * the latest city; the province and city fields carry those current parents from one callback to
 * the next. End tags are ignored, and getDataList is read once parsing is done.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX 解析省市区数据：&lt;root&gt;&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;
 */
public class XmlParserHandler extends DefaultHandler {
    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Depending on the parser's namespace settings, SAX may leave qName empty; localName is
        // used in that case.
        String name = qName.isEmpty() ? localName : qName;
        if ("province".equals(name)) {
            province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            province.setCityList(new ArrayList<CityModel>());
            provinceList.add(province);
        } else if ("city".equals(name) && province != null) {
            city = new CityModel();
            city.setName(attributes.getValue("name"));
            city.setDistrictList(new ArrayList<DistrictModel>());
            province.getCityList().add(city);
        } else if ("district".equals(name) && city != null) {
            city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
