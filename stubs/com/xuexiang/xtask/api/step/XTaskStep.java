// Stand-in for XTask's XTaskStep (not served): a task step made from a command.
package com.xuexiang.xtask.api.step;

import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.core.step.impl.TaskCommand;

public class XTaskStep implements ITaskStep {
    private final TaskCommand command;

    private XTaskStep(TaskCommand command) {
        this.command = command;
    }

    public static XTaskStep getTask(TaskCommand command) {
        if (command == null) {
            throw new IllegalArgumentException("XTaskStep needs a command");
        }
        return new XTaskStep(command);
    }

    @Override
    public void doTask() throws Exception {
        command.run();
    }
}
