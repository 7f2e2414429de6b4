package com.evredor.enums;

public class CourseLevel {
}
