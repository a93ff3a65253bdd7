package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.Config

/** The Room DAO of the single-row `config` table; [ConfigDaoImpl] is its generated implementation. */
interface ConfigDao {

  /** Inserts the app config, replacing the stored row. */
  fun saveConfig(config: Config)
}
