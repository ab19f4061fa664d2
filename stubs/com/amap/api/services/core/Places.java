// Stand-in data for AMap search, geocoding and location (AMap's servers can't be reached): the place list the stand-ins search and reverse-geocode.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    // name|address|lat|lon|province|city|district|adcode|citycode|type|business area; a poi id is appended.
    private static final String[] ROWS = {
            "北京大学|颐和园路5号|39.992806|116.310316|北京市|北京市|海淀区|110108|010|科教文化服务;学校;高等院校|中关村",
            "清华大学|双清路30号|40.003300|116.326759|北京市|北京市|海淀区|110108|010|科教文化服务;学校;高等院校|五道口",
            "华清嘉园|成府路|39.993127|116.338582|北京市|北京市|海淀区|110108|010|商务住宅;住宅区;住宅小区|五道口",
            "北京大学第三医院|花园北路49号|39.982240|116.359100|北京市|北京市|海淀区|110108|010|医疗保健服务;综合医院;三级甲等医院|学院路",
            "中关村软件园|东北旺西路8号|40.041572|116.287437|北京市|北京市|海淀区|110108|010|公司企业;产业园区;产业园区|西北旺",
            "中关村广场购物中心|中关村大街15号|39.979800|116.313500|北京市|北京市|海淀区|110108|010|购物服务;商场;购物中心|中关村",
            "望京SOHO|阜通东大街1号|39.996200|116.481000|北京市|北京市|朝阳区|110105|010|商务住宅;楼宇;商务写字楼|望京",
            "望京西园三区|望京西路|40.000100|116.463300|北京市|北京市|朝阳区|110105|010|商务住宅;住宅区;住宅小区|望京",
            "东方明珠广播电视塔|世纪大道1号|31.239689|121.499755|上海市|上海市|浦东新区|310115|021|风景名胜;风景名胜;国家级景点|陆家嘴",
            "仁恒滨江园|浦明路|31.235000|121.509000|上海市|上海市|浦东新区|310115|021|商务住宅;住宅区;住宅小区|陆家嘴",
            "上海市东方医院|即墨路150号|31.238900|121.522500|上海市|上海市|浦东新区|310115|021|医疗保健服务;综合医院;三级甲等医院|陆家嘴",
            "复旦大学张江校区|蔡伦路825号|31.195000|121.600200|上海市|上海市|浦东新区|310115|021|科教文化服务;学校;高等院校|张江",
            "张江高科技园区|张江路|31.203500|121.590000|上海市|上海市|浦东新区|310115|021|公司企业;产业园区;产业园区|张江",
            "人民广场|人民大道185号|31.231000|121.475000|上海市|上海市|黄浦区|310101|021|风景名胜;公园广场;城市广场|人民广场",
            "浙江大学玉泉校区|浙大路38号|30.263600|120.123700|浙江省|杭州市|西湖区|330106|0571|科教文化服务;学校;高等院校|玉泉",
            "翠苑一区|文三路|30.283500|120.130000|浙江省|杭州市|西湖区|330106|0571|商务住宅;住宅区;住宅小区|翠苑",
            "西溪诚园|留和路|30.280000|120.086000|浙江省|杭州市|西湖区|330106|0571|商务住宅;住宅区;住宅小区|西溪",
            "浙大科技园|西溪路525号|30.268000|120.118000|浙江省|杭州市|西湖区|330106|0571|公司企业;产业园区;产业园区|西溪",
            "西湖风景名胜区|龙井路1号|30.243700|120.150000|浙江省|杭州市|西湖区|330106|0571|风景名胜;风景名胜;国家级景点|西湖",
            "浙江大学医学院附属第一医院|庆春路79号|30.255800|120.178000|浙江省|杭州市|上城区|330102|0571|医疗保健服务;综合医院;三级甲等医院|庆春",
    };
    public static final List<String[]> ALL = new ArrayList<>();

    static {
        // Each poi id is built from the row's position in this list, so it will not match the id
        // AMap's service gives the same place.
        for (int i = 0; i < ROWS.length; i++) ALL.add((ROWS[i] + "|B0FF" + (1000 + i)).split("\\|"));
    }

    public static LatLonPoint point(String[] p) { return new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3])); }

    // Great-circle distance in metres.
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, a)));
    }

    public static double distance(String[] p, LatLonPoint q) { return distance(Double.parseDouble(p[2]), Double.parseDouble(p[3]), q.getLatitude(), q.getLongitude()); }

    // The nearest place within 50 km (the same city), or null.
    public static String[] nearest(double lat, double lon) {
        String[] best = null;
        double d = 50000;
        for (String[] p : ALL) {
            double e = distance(Double.parseDouble(p[2]), Double.parseDouble(p[3]), lat, lon);
            if (e < d) { d = e; best = p; }
        }
        return best;
    }

    // A city given by name (or its province), city code or adcode; empty means anywhere.
    public static boolean inCity(String[] p, String city) {
        return city == null || city.isEmpty() || p[5].startsWith(city) || p[4].startsWith(city) || city.equals(p[7]) || city.equals(p[8]);
    }
}
