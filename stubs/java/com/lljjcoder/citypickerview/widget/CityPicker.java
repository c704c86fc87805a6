/* Stand-in for the lljjcoder city-picker library's CityPicker (not served by any registry): a dialog with
   province and city wheels (plain NumberPickers) over a small built-in list, with the builder options the app
   sets. "确定" hands the listener {province, city, district, zip code}; the district is "" when only province
   and city are shown, which is all this list has. */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class CityPicker {

    /** province, then pairs of city and zip code */
    private static final String[][] CITIES = {
            {"北京市", "北京市", "100000"},
            {"上海市", "上海市", "200000"},
            {"天津市", "天津市", "300000"},
            {"重庆市", "重庆市", "400000"},
            {"广东省", "广州市", "510000", "深圳市", "518000", "珠海市", "519000"},
            {"浙江省", "杭州市", "310000", "宁波市", "315000", "温州市", "325000"},
            {"江苏省", "南京市", "210000", "苏州市", "215000", "无锡市", "214000"},
            {"四川省", "成都市", "610000", "绵阳市", "621000"},
            {"湖北省", "武汉市", "430000", "宜昌市", "443000"},
            {"山东省", "济南市", "250000", "青岛市", "266000"},
    };

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder builder;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBackgroundColor);
        TextView cancel = text(context, "取消", builder.cancelTextColor);
        TextView title = text(context, builder.title, builder.titleTextColor);
        TextView confirm = text(context, "确定", builder.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker province = new NumberPicker(context);
        final NumberPicker city = new NumberPicker(context);
        String[] provinces = new String[CITIES.length];
        int provinceIndex = 0;
        for (int i = 0; i < CITIES.length; i++) {
            provinces[i] = CITIES[i][0];
            if (CITIES[i][0].equals(builder.province)) {
                provinceIndex = i;
            }
        }
        province.setMinValue(0);
        province.setMaxValue(provinces.length - 1);
        province.setDisplayedValues(provinces);
        province.setValue(provinceIndex);
        province.setWrapSelectorWheel(builder.provinceCyclic);
        style(province);
        style(city);
        showCities(city, provinceIndex, builder.city);
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(city, newVal, null);
            }
        });
        wheels.addView(province, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(city, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.setPadding(0, builder.itemPadding, 0, builder.itemPadding);
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String[] row = CITIES[province.getValue()];
                int c = city.getValue();
                if (listener != null) {
                    listener.onSelected(row[0], row[1 + 2 * c], "", row[2 + 2 * c]);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(Color.alpha(builder.backgroundPop) / 255f);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();
    }

    private void showCities(NumberPicker city, int province, String selected) {
        String[] row = CITIES[province];
        String[] names = new String[(row.length - 1) / 2];
        int value = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = row[1 + 2 * i];
            if (names[i].equals(selected)) {
                value = i;
            }
        }
        city.setDisplayedValues(null);
        city.setMinValue(0);
        city.setMaxValue(names.length - 1);
        city.setDisplayedValues(names);
        city.setValue(value);
        city.setWrapSelectorWheel(builder.cityCyclic);
    }

    private void style(NumberPicker wheel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(builder.textColor);
            wheel.setTextSize(builder.textSize * wheel.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    private TextView text(Context context, String s, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(builder.textSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private int backgroundPop = 0xa0000000;
        private int titleBackgroundColor = Color.WHITE;
        private int titleTextColor = Color.BLACK;
        private int confirmTextColor = Color.BLACK;
        private int cancelTextColor = Color.BLACK;
        private String province;
        private String city;
        private int textColor = Color.BLACK;
        private int itemPadding;
        private boolean provinceCyclic;
        private boolean cityCyclic;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = Color.parseColor(color);
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /** The built-in list has no districts. */
        public Builder district(String district) {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        /** There is no district wheel. */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /** NumberPicker always shows three items. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        /** Only province and city are ever shown. */
        public Builder onlyShowProvinceAndCity(boolean only) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
