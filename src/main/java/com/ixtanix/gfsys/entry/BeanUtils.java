/*
 * Sets a named field on an object through reflection, including fields declared in a superclass.
 * The lookup walks up from the object's class, access checks are lifted only when the field or its
 * class is not public, and the value is then written.
 */
package com.ixtanix.gfsys.entry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtils {
	private BeanUtils() {
		
	}
	
	protected static Field getDeclaredField(Class<?> clazz, String name) {
		// Stops before Object and returns null when no class in the chain declares the name.
		while (clazz != Object.class) {
		    try {
			    return clazz.getDeclaredField(name);
			} catch (NoSuchFieldException ex) {
			    clazz = clazz.getSuperclass();
			}
	    }
	    return null;
	}

	protected static Field getDeclaredField(Object target, String name) {
		return getDeclaredField(target.getClass(), name);
	}

	protected static void makeAccessible(Field field) {
		if (!Modifier.isPublic(field.getModifiers()) ||
		    !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
		    field.setAccessible(true);
		}
	}
	
	public static void setFieldValue(Object target, String name, Object value) {
		Field field = getDeclaredField(target, name);
		if (field == null) {
		    // An unknown name raises an error instead of being silently skipped.
		    throw new IllegalArgumentException("Could not find field [" + name + "] on target [" + target + "]");
		}
		makeAccessible(field);
		try {
			field.set(target, value);
		} catch (IllegalAccessException ex) {
		    
		}
	}
}
