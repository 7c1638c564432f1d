// Stand-in for libGDX (engine, not rebuilt here): a growable int array with a public size.
package com.badlogic.gdx.utils;

public class IntArray {
	public int[] items = new int[16];
	public int size;

	public void add(int value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	public int get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return items[index];
	}

	public int removeIndex(int index) {
		int value = get(index);
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		size--;
		return value;
	}
}
