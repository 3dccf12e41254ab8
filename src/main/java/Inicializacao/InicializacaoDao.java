/*
 * Prepares a MySQL schema at startup and answers two setup questions. isExisteDB scans SHOW
 * DATABASES for the name, executeCriaDB creates the schema in latin1 when asked, executeUseDB
 * switches the connection to it, and executeIdProdutoPadrao makes produto ids start at 100000.
 * isEmpresaConfigurada and getIdUsuarioLogin use unqualified table names, so they read from the
 * connection's current schema, such as one chosen by executeUseDB.
 */
package Inicializacao;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class InicializacaoDao  extends GenericDAO{
    
    /**
     * Compares each row's Database column with String.equals, which is case-sensitive, and stops
     * at the first match; with no match the result stays false.
     */
    public boolean isExisteDB(String dataBase) throws Exception {
        boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement("show databases;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            if (rs.getString("Database").equals(dataBase)) {
                val = true;
                break;
            }
        }
        rs.close();
        stmt.close();
        return val;      
    } 
    
    public void executeUseDB(String dataBase) throws Exception {
        // The name is put into the statement text unquoted, so it must be a plain schema
        // identifier.
        PreparedStatement stmt = getConnection().prepareStatement("use "+dataBase+" ;");
        stmt.execute();
        stmt.close();
    }
    
    public void executeIdProdutoPadrao(String dataBase) throws Exception {
        // Ids that later inserts into produto generate start at 100000 instead of continuing from
        // a low counter.
        PreparedStatement stmt = getConnection().prepareStatement("ALTER TABLE `"+dataBase+"`.`produto` AUTO_INCREMENT = 100000;");
        stmt.execute();
        stmt.close();          
    }
    
    public void executeCriaDB(String dataBase) throws Exception {
        // IF NOT EXISTS makes a repeated call do nothing when the schema is already there.
        PreparedStatement stmt = getConnection().prepareStatement("CREATE SCHEMA IF NOT EXISTS `"+dataBase+"` DEFAULT CHARACTER SET latin1 COLLATE latin1_swedish_ci;");
        stmt.execute();
        stmt.close();       
    }   
      
    public boolean isEmpresaConfigurada() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from empresa;");
        ResultSet rs = stmt.executeQuery();
        // Only whether a first row exists matters; no column values are read.
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }

    /**
     * Id of the user with this login and password who is not dismissed (DEMITIDO), or 0 when none matches.
     */
    public int getIdUsuarioLogin(String login, String senha) throws Exception {
        int id = 0;
        // A null status counts as not dismissed.
        PreparedStatement stmt = getConnection().prepareStatement("select id from usuario where login = ? and senha = ? and (status is null or status <> 'DEMITIDO');");
        stmt.setString(1, login);
        stmt.setString(2, senha);
        ResultSet rs = stmt.executeQuery();
        // If several users match, the id from the first returned row is used.
        if (rs.next()) {
            id = rs.getInt("id");
        }
        rs.close();
        stmt.close();
        return id;
    }
}
