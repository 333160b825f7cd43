/*
 * Loads board positions from a JSON file. readPositionInfo reads the file named by
 * setPositionFilePath into a string, and getPositionInfo parses that string once into a map from
 * position id to coordinates. getPositionSize reads the same map, so it returns 0 until
 * getPositionInfo has run.
 */
package com.ixtanix.findys;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * 获取棋盘位置信息
 * 
 */
public class PositionUtil {

	private static String path;

	private static boolean hasInit = false;

	private static String positionJsonStr;

	private static HashMap<Integer, Position> positionInfos = new HashMap<Integer, Position>();

	/** 获取位置信息 */
	public static HashMap<Integer, Position> getPositionInfo() {
		if (!hasInit) {
			try {
				ObjectMapper objectMapper = new ObjectMapper();
				// Expects an object whose position array holds entries with id, x and y. An entry
				// with a repeated id replaces the earlier one.
				JsonNode posJsonNodes = objectMapper.readTree(positionJsonStr);
				JsonNode gridsJsonNodes = posJsonNodes.path("position");
				System.out.println(gridsJsonNodes.size());
				for (int i = 0; i < gridsJsonNodes.size(); i++) {
					JsonNode grid = gridsJsonNodes.get(i);
					System.out.println("id=" + grid.get("id") + ",x=" + grid.get("x") + ",y=" + grid.get("y"));
					Position position = new Position();
					position.setId(grid.get("id").asInt());
					position.setX(grid.get("x").asInt());
					position.setY(grid.get("y").asInt());
					positionInfos.put(position.getId(), position);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// hasInit is set even when parsing throws, so parsing is tried only once and later
			// calls return whatever was stored.
			hasInit = true;
		}
		return positionInfos;
	}
	
	public static String getPositionJsonStr() {
		return positionJsonStr;
	}

	public static int getPositionSize() {
		return positionInfos.size();
	}

	/** 读取棋盘坐标json文件 */
	public static void readPositionInfo() {
		@SuppressWarnings("resource")
		FileInputStream fileInputStream = null;
		StringBuffer sb = new StringBuffer();

		try {
			// Reads the file in 1024-byte chunks. On any read failure, positionJsonStr keeps its
			// previous value.
			fileInputStream = new FileInputStream(path);
			byte[] b = new byte[1024];
			int len = -1;
			while ((len = fileInputStream.read(b)) != -1) {
				sb.append(new String(b, 0, len));
			}
			positionJsonStr = sb.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void setPositionFilePath(String filePath) {
		PositionUtil.path = filePath;
	}

}
