package cn.qqtheme.framework.entity;

import java.util.ArrayList;

/**
 * Stand-in for AndroidPicker's City (not served): an area with its counties.
 */
public class City extends Area {
    public ArrayList<County> counties = new ArrayList<>();
}
