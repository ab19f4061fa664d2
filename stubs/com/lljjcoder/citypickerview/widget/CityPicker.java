// Stands in for CityPicker (not on Maven Central): a province/city/district dialog over the app's own assets/province_data.xml.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public class CityPicker {
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** A province, city or district of province_data.xml; code is the district's zipcode. */
    private static class Place {
        String name, code;
        final List<Place> children = new ArrayList<>();
    }

    private final Context context;
    private String province, city, district;
    private boolean provinceCyclic, cityCyclic, districtCyclic;
    private int visibleItemsCount, itemPadding;
    private OnCityItemClickListener listener;
    private final List<Place> provinces = new ArrayList<>();

    private CityPicker(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        load();
        LinearLayout layout = new LinearLayout(context);
        final NumberPicker[] pickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setPadding(0, itemPadding / 2, 0, itemPadding / 2);
            layout.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(pickers[0], provinces, provinceCyclic, province);
        fill(pickers[1], children(provinces, pickers[0]), cityCyclic, city);
        fill(pickers[2], children(children(provinces, pickers[0]), pickers[1]), districtCyclic, district);
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(pickers[1], children(provinces, pickers[0]), cityCyclic, null);
                fill(pickers[2], children(children(provinces, pickers[0]), pickers[1]), districtCyclic, null);
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(pickers[2], children(children(provinces, pickers[0]), pickers[1]), districtCyclic, null);
            }
        });
        new AlertDialog.Builder(context).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Place> cities = children(provinces, pickers[0]), districts = children(cities, pickers[1]);
                        Place p = pick(provinces, pickers[0]), c = pick(cities, pickers[1]), d = pick(districts, pickers[2]);
                        if (listener != null && p != null) {
                            listener.onSelected(p.name, c == null ? "" : c.name, d == null ? "" : d.name, d == null ? "" : d.code);
                        }
                    }
                }).show();
    }

    private void load() {
        if (!provinces.isEmpty()) return;
        try {
            InputStream in = context.getAssets().open("province_data.xml");
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                Place p, c;

                @Override
                public void startElement(String uri, String localName, String qName, Attributes a) {
                    Place place = new Place();
                    place.name = a.getValue("name");
                    place.code = a.getValue("zipcode");
                    if ("province".equals(qName)) provinces.add(p = place);
                    else if ("city".equals(qName)) p.children.add(c = place);
                    else if ("district".equals(qName)) c.children.add(place);
                }
            });
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Place pick(List<Place> places, NumberPicker picker) {
        return picker.getValue() < places.size() ? places.get(picker.getValue()) : null;
    }

    private static List<Place> children(List<Place> places, NumberPicker picker) {
        Place p = pick(places, picker);
        return p == null ? new ArrayList<Place>() : p.children;
    }

    private static void fill(NumberPicker picker, List<Place> places, boolean cyclic, String selected) {
        String[] names = new String[Math.max(1, places.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < places.size(); i++) {
            names[i] = places.get(i).name;
            if (names[i].equals(selected)) index = i;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
        picker.setWrapSelectorWheel(cyclic);
    }

    public static class Builder {
        private final CityPicker picker;

        public Builder(Context context) {
            picker = new CityPicker(context);
        }

        public Builder province(String province) {
            picker.province = province;
            return this;
        }

        public Builder city(String city) {
            picker.city = city;
            return this;
        }

        public Builder district(String district) {
            picker.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            picker.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            picker.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            picker.districtCyclic = cyclic;
            return this;
        }

        /**
         * In this stub the count is stored but never read, while CityPicker uses it to set how
         * many rows each wheel shows.
         */
        public Builder visibleItemsCount(int count) {
            picker.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            picker.itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return picker;
        }
    }
}
