package Conecxao;

import CyroDor.CyroDor_2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of every DAO: hands out the one connection the whole program shares, opened from
 * CyroDor_2.getConexaoConfig(). The connection reaches the server first and then selects the
 * configured database when it exists, so the start can create it when it is missing.
 */
public class GenericDAO {

    /**
     * Static, so all DAO instances share one connection. It is reopened only when found null or
     * closed.
     */
    private static Connection connection;

    public Connection getConnection() throws SQLException {
        // Locks on the class so two threads cannot both open a connection and one overwrite the
        // other.
        synchronized (GenericDAO.class) {
            if (connection == null || connection.isClosed()) {
                ConexaoConfig cfg = CyroDor_2.getConexaoConfig();
                // jdbcCompliantTruncation=false keeps the server's non-strict sql_mode, which the
                // code's SQL was written for (the driver would otherwise switch the session to strict)
                String url = "jdbc:mariadb://" + cfg.getHost() + ":" + cfg.getPorta() + "/?jdbcCompliantTruncation=false";
                // The URL names no database, so connecting succeeds even before the database is
                // created.
                connection = DriverManager.getConnection(url, cfg.getUsuario(), cfg.getSenha());
                // The name is wrapped in backticks. Failure leaves the open connection with no
                // database selected, and this is not retried while that connection stays open.
                try (PreparedStatement stmt = connection.prepareStatement("use `" + cfg.getBanco() + "`")) {
                    stmt.execute();
                } catch (SQLException ex) {
                    // database not created yet: the start creates it (InicializacaoDao)
                }
            }
            return connection;
        }
    }

    /**
     * The statement is not closed here, because closing it would also close the ResultSet returned
     * to the caller.
     */
    public ResultSet pesquisar(String sql) throws SQLException {
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        return stmt.executeQuery();
    }

    /**
     * For statements that return no rows. The statement is closed only when execution succeeds.
     */
    public void executarSql(String sql) throws SQLException {
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.execute();
        stmt.close();
    }
}
