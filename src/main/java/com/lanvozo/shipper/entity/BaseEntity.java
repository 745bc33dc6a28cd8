package com.lanvozo.shipper.entity;

/**
 *描述: 返回基类
 */
public class BaseEntity {
}
