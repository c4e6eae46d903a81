package gartavia.task;

// The groups of search spots. SHORTCUT is the group of the lone southern spot: it lies farther from every other
// group than any group does, so it is the one whose path the agility shortcut serves.
public enum ActiveTrap {
    A,
    B,
    C,
    D,
    E,
    F,
    G,
    H,
    I,
    J,
    SHORTCUT
}
