package com.evredor.bean;

public class MenuInfosBean {
}
