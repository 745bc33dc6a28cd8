package com.lanvozo.shipper.entity;

/**
 * Description: 没有data字段标示的Bean
 */
public class EmptyBean {
}
