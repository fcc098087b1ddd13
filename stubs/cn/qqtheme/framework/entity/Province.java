package cn.qqtheme.framework.entity;

import java.util.ArrayList;

/**
 * Stand-in for AndroidPicker's Province (not served): an area with its cities.
 */
public class Province extends Area {
    public ArrayList<City> cities = new ArrayList<>();
}
