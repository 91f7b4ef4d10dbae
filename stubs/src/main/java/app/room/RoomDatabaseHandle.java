// Stand-in for Room's RoomDatabase as a type the DAOs' database handle is cast to; r0.v_2 implements it.
package app.room;

public interface RoomDatabaseHandle {
}
