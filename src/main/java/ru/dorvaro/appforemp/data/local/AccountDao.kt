/*
 * Declares the Room queries for the accounts table. Each returns an RxJava Single or Completable,
 * so nothing touches the database until the caller subscribes.
 */
package ru.dorvaro.appforemp.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import ru.dorvaro.appforemp.data.local.model.Account

@Dao
interface AccountDao {
    @Query("SELECT * FROM accounts")
    fun getAll(): Single<List<Account>>

    /**
     * Room makes this Single fail with an error, rather than emit null, when no row has the given
     * username.
     */
    @Query("SELECT * FROM accounts where username = :username LIMIT 1")
    fun getByUsername(username: String): Single<Account>

    /**
     * Inserting an account whose username already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: Account): Completable

    @Update
    fun update(account: Account): Completable

    @Delete
    fun delete(account: Account): Completable

    /**
     * Deletes by key alone, so no loaded Account is needed.
     */
    @Query("DELETE FROM accounts where username = :username")
    fun delete(username: String): Completable

}
