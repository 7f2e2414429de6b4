package com.evredor.course.enums;

public class CourseName {
}
