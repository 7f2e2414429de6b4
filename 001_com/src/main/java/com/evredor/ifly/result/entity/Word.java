package com.evredor.ifly.result.entity;

public class Word {
}
