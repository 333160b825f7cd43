/*
 * Plain JUnit tests of the shared `PlayManager` singleton on the board loaded from
 * `positionInfo1.json`. `board` re-initialises and clears it before each test, because the
 * instance persists between tests. `put` places hand-made goods whose type lists decide which task
 * codes a position can serve. The tests then check task creation, hints, and what `getResultType`
 * returns as tasks are found and finished.
 */
package com.ixtanix.findys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PlayManagerTest {
    private final PlayManager pm = PlayManager.getInstance();

    @Before
    public void board() {
        // Every test starts from the same board file, and `clear` drops the state left by the
        // previous test.
        pm.init("src/main/assets/json/positionInfo1.json", 180);
        pm.clear();
    }

    /**
     * The goods' id equals its position. The type string is comma-separated, so "35,12" can serve
     * either code.
     */
    private void put(int pos, String type) {
        Goods g = new Goods();
        g.setPosIndex(pos);
        g.setId(pos);
        g.setType(type);
        pm.getAllGoods().put(pos, g);
    }

    @Test
    public void roundOnTheBoardOfPositionInfo() {
        assertEquals(48, pm.buildGoods().size());
        Task task = pm.createTask().get(0);
        int pos = pm.hint();
        // The hinted position holds goods whose type list includes the first task's code.
        assertTrue(Arrays.asList(pm.getAllGoods().get(pos).getType().split(",")).contains(task.getType()));
        // Finding the hinted goods returns 1 and counts one find both overall and on the task.
        assertEquals(1, pm.getResultType(pos, 0));
        assertEquals(1, pm.getmFindGoodsNum());
        assertEquals(1, task.getFindNum());
    }

    @Test(timeout = 5000)
    public void aLaterCodeIsTakenWhenTheFirstIsInUse() {
        for (int pos = 1; pos <= 48; pos++) {
            put(pos, "35,12");
        }
        // Position 3 can serve only code 35, while every other position can serve 35 or 12.
        put(3, "35");
        assertTrue(pm.createTaskByPosIndex(1));
        assertTrue(pm.createTaskByPosIndex(2));
        // Code 35 is already taken by the first task, so the second task falls back to 12.
        assertEquals("12", pm.getCurrentTasks().get(1).getType());
        // Position 3 offers only 35, which is in use, so no task can be made from it.
        assertFalse(pm.createTaskByPosIndex(3));
        pm.getCurrentTasks().remove(1);
        // With the 12 task removed, a new task takes 12 again.
        assertEquals("12", pm.createTask().get(1).getType());
    }

    @Test
    public void aFinishedTaskLeavesAndANewOneTakesTheNextId() {
        pm.buildGoods();
        put(1, "35");
        put(2, "12");
        pm.createTaskByPosIndex(1);
        pm.createTaskByPosIndex(2);
        assertEquals(1, pm.getResultType(1, 0));
        List<Task> tasks = pm.getCurrentTasks();
        assertEquals(1, tasks.size());
        assertEquals(1, tasks.get(0).getId());
        // A second result call on the same position gives 0 instead of 1.
        assertEquals(0, pm.getResultType(1, 1));
        Task next = pm.createTask().get(1);
        assertEquals(2, next.getId());
        assertNotEquals("12", next.getType());
    }

    @Test
    public void hintNeedsATask() {
        put(1, "7");
        put(2, "35,12");
        // Goods exist, but with no current task there is nothing to hint, so the result is -1.
        assertEquals(-1, pm.hint());
        pm.createTaskByPosIndex(2);
        assertEquals(2, pm.hint());
    }
}
