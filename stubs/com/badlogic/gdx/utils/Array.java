// Stand-in for libGDX (engine, not rebuilt here): a growable array with a public size.
package com.badlogic.gdx.utils;

public class Array<T> {
	public T[] items;
	public int size;

	@SuppressWarnings("unchecked")
	public Array() {
		items = (T[]) new Object[16];
	}

	public void add(T value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	/**
	 * No bounds check here, unlike libGDX, which throws.
	 */
	public void addAll(Array<? extends T> array, int offset, int length) {
		for (int i = offset; i < offset + length; i++)
			add(array.items[i]);
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return items[index];
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		size = 0;
	}
}
