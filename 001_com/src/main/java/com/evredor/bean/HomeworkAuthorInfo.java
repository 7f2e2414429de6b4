package com.evredor.bean;

public class HomeworkAuthorInfo {
}
