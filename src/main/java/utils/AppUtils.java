package utils;
public class AppUtils { }
