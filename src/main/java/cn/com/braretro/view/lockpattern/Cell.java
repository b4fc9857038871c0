/*
 * Nine shared Cell instances are built once in a static block. of returns the cached instance for
 * a row and column, so cells can be compared by identity.
 */
package cn.com.braretro.view.lockpattern;

/**
 * 手势九宫格中的一个点，index从1到9（按行排列）。每个位置只有一个实例，可直接比较。
 */
public class Cell {
	private static final Cell[] CELLS = new Cell[9];

	static {
		for (int i = 0; i < 9; i++) {
			CELLS[i] = new Cell(i / 3, i % 3);
		}
	}

	final int row;
	final int column;

	private Cell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	static Cell of(int row, int column) {
		// Expects row and column in 0..2. For example, (1,2) maps to slot 5, whose getIndex is 6.
		return CELLS[row * 3 + column];
	}

	public int getIndex() {
		return row * 3 + column + 1;
	}

	@Override
	public String toString() {
		return "(row=" + row + ",clmn=" + column + ")";
	}
}
