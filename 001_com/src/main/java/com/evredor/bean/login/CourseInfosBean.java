package com.evredor.bean.login;

public class CourseInfosBean {
}
