package gartavia.task;

public enum GartaviaState {
    STARTING,
    PATHING,
    INSPECTING,
    HARVESTING,
    FINISHING
}
