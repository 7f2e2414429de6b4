/*
 * Static helpers turn SOAP response XML into values through XmlResponseParser, and read an HTTP
 * response stream into one string. SoapTask uses readStream for both success and error bodies.
 * Each parse helper makes a fresh parser on every call. It catches any parsing exception and only
 * prints its stack trace, so callers get a default value instead of an error. The credential and
 * host fields are reachable only through the protected final accessors, which subclasses cannot
 * override.
 */
package com.evdazo.client;

import android.util.Log;

import com.evdazo.xml.XmlResponseParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件ServiceUtils.java工具类，提供xml转换，参数封装以及流的读取功能
 * 
 */
public class ServiceUtils {

	/**
	 * 主机地址IP
	 */
	private String host;
	
	/**
	 * 用户名称调用接口时使用
	 */
	private String username;
	
	/**
	 * 密码调用接口时使用
	 */
	private String password;
	
	
	protected final String getHost(){
		return host;
	}
	
	protected final void setHost(String host){
		this.host=host;		
	}
	
	protected final String getUsername(){
		return username;
	}
	
	protected final void setUsername(String username){
		this.username=username;
	}
	
	protected final String getPassword() {
		return password;
	}

	protected final void setPassword(String password) {
		this.password=password;
	}
	
	/**
	 * 总数的xml转换
	 */

	public static String parseSummary(String str) {
		// If parseTotal throws, this empty string is what gets returned, so a caller cannot tell a
		// failed parse from one that yielded "".
		String data = "";
		XmlResponseParser parser = new XmlResponseParser();
		try {
			data = parser.parseTotal(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 字符串xml转换
	 */
	public static String parseText(String str) {
		String data = "";
		XmlResponseParser parser = new XmlResponseParser();
		try {
			data = parser.parseOk(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 错误信息xml转换
	 */
	public static String parseAttribute(String str) {
		String data = "";
		XmlResponseParser parser = new XmlResponseParser();
		try {
			data = parser.parseErrorMessage(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 返回编码xml转换
	 */
	public static String parseCode(String str) {
		String data = "";
		XmlResponseParser parser = new XmlResponseParser();
		try {
			data = parser.parseReturn(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 实体对象xml转换
	 */
	public static List parseList(String str) {
		// The new empty list is the fallback, so a parse failure looks the same as a response with
		// no entities.
		List data = new ArrayList();
		XmlResponseParser parser = new XmlResponseParser();
		try {
			data = parser.parseEntities(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 以字符形式读取输入流
	 * @param is
	 *            参数为输入流
	 * @return 以字符形式读取的流内容
	 */
	public static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		String tmp = null;
		// InputStreamReader without a charset decodes with the platform default; any charset the
		// server declares is not consulted.
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		try {
			while ((tmp = br.readLine()) != null) {
				// readLine strips line terminators and nothing is added back, so "<a>\n<b>" comes
				// back as "<a><b>".
				sb.append(tmp);
			}
		} catch (IOException e) {
			Log.e("StreamUtil", e.toString());
			// Returning null rather than partial text marks a broken read, and SoapTask turns this
			// null into a failed call.
			return null;
		}
		return sb.toString();
	}
}
