package ar.edu.ixterio.semmobile.tasks;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Every Task constant must name, by its string, a loadable class that implements FunctionTask.
 */
public class TaskClassesTest {

    @Test
    public void everyTaskNamesAFunctionTask() throws ClassNotFoundException {
        for (Task task : Task.values()) {
            Class<?> clase = Class.forName(task.getClase(), false, getClass().getClassLoader());
            assertTrue(task.name() + " -> " + task.getClase(), FunctionTask.class.isAssignableFrom(clase));
        }
    }
}
