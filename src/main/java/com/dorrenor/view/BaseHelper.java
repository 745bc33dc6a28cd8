/*
 * Shared, mutable static state for resolution adaptation: the design-draft size, the actual screen
 * size, the default and current width and height ratios, and text-scaling flags. Numeric fields
 * start at zero until assigned.
 */
package com.dorrenor.view;

/** 
 *   功     能   通用适配人员信息 
  */

public class BaseHelper {
	
	/**
	 * 默认宽度比例 
	 */
	public static double defaultWidthRatio;
	public static double defaultHeightRatio;
	
	/**
	 * 当前手机比例 
	 */
	public static double widthRatio;
	public static double heightRatio;
	
	/**
	 * 默认，可以用来排除panel 
	 */
	public static boolean isWidthRatio = true;
	
	/**
	 * 宽高 
	 */
	public static int mWidthScreen;
	public static int mHeightScreen;
	
	/**
	 * 是否文字尺寸跟随系统字体变化而变化
	 */
	public static boolean isSystemSize = false;
	
	/**
	 * System Scale 
	 */
	public static float systemScale = 1.0f;
	
	/**
	 * 设计图尺寸 
	 */
	public static int designWidth;
	public static int designHeight;
	
}
