/*
 * Reads and writes the SNGPC settings row in sngpcconfig through the connection supplied by
 * GenericDAO. inserir and alterar bind the same nine columns in the same order, with alterar
 * adding the row id as the tenth parameter. A new column therefore has to be added to both
 * statements and both binding lists. getConfiguracao picks the row by the company currently held
 * in CyroDor_2.
 */
package Sngpc;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Holds no state of its own; each method prepares its own statement on the inherited connection.
 */
public class SngpcConfigDao extends GenericDAO{
    
    /**
     * id is not in the column list, so it is left to the database, and sngpcConfig.getId() is not
     * updated after the insert.
     */
    public void inserir(SngpcConfig sngpcConfig) throws Exception  {
        
        PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcconfig (id_empresa,ambiente,cpf_transmissor,email_transmissor,senha_transmissor,nome_rt,crf_rt,ufcrf_rt,parametro_validaestoque) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, sngpcConfig.getId_empresa());
        stmt.setString(2, sngpcConfig.getAmbiente());
        stmt.setString(3, sngpcConfig.getCpf_transmissor());
        stmt.setString(4, sngpcConfig.getEmail_transmissor());
        stmt.setString(5, sngpcConfig.getSenha_transmissor());
        stmt.setString(6, sngpcConfig.getNome_rt());
        stmt.setString(7, sngpcConfig.getCrf_rt());
        stmt.setString(8, sngpcConfig.getUfcrf_rt());
        stmt.setString(9, sngpcConfig.getParametro_validaestoque());

        stmt.execute();
        stmt.close();

    }
    /**
     * Matches by id, so an object with id 0, as getConfiguracao returns when no row exists,
     * updates no row unless one has id 0. Such an object goes through inserir instead.
     */
    public void alterar(SngpcConfig sngpcConfig) throws Exception  {
        
        PreparedStatement stmt = getConnection().prepareStatement("update sngpcconfig set id_empresa = ?,ambiente = ?,cpf_transmissor = ?,email_transmissor = ?,senha_transmissor = ?,nome_rt = ?,crf_rt = ?,ufcrf_rt = ?,parametro_validaestoque = ? where id = ?;");

        stmt.setInt(1, sngpcConfig.getId_empresa());
        stmt.setString(2, sngpcConfig.getAmbiente());
        stmt.setString(3, sngpcConfig.getCpf_transmissor());
        stmt.setString(4, sngpcConfig.getEmail_transmissor());
        stmt.setString(5, sngpcConfig.getSenha_transmissor());
        stmt.setString(6, sngpcConfig.getNome_rt());
        stmt.setString(7, sngpcConfig.getCrf_rt());
        stmt.setString(8, sngpcConfig.getUfcrf_rt());
        stmt.setString(9, sngpcConfig.getParametro_validaestoque());
        stmt.setInt(10, sngpcConfig.getId());

        stmt.execute();
        stmt.close();

    }
    
    
    /**
     * Loads the settings of the company in CyroDor_2. If no row exists, it returns a blank
     * object with id 0 and null strings rather than null.
     */
    public SngpcConfig getConfiguracao() throws Exception  {
        
        // Filters by the company active in CyroDor_2, so the settings returned follow whichever
        // company is current.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcconfig where id_empresa = '"+ CyroDor_2.getEmpresaSistema().getId() + "'; ");
        
        
        ResultSet rs = stmt.executeQuery();
        SngpcConfig sngpcConfig = new SngpcConfig();
        
        // Each row overwrites the same object, so with several rows for one company the last one
        // returned wins. With none, the blank object is returned unchanged.
        while (rs.next()) {
        
            sngpcConfig.setId(rs.getInt("id"));
            sngpcConfig.setId_empresa(rs.getInt("id_empresa"));
            sngpcConfig.setAmbiente(rs.getString("ambiente"));
            sngpcConfig.setCpf_transmissor(rs.getString("cpf_transmissor"));
            sngpcConfig.setEmail_transmissor(rs.getString("email_transmissor"));
            sngpcConfig.setSenha_transmissor(rs.getString("senha_transmissor"));
            sngpcConfig.setNome_rt(rs.getString("nome_rt"));
            sngpcConfig.setCrf_rt(rs.getString("crf_rt"));
            sngpcConfig.setUfcrf_rt(rs.getString("ufcrf_rt"));
            sngpcConfig.setParametro_validaestoque(rs.getString("parametro_validaestoque"));
          
        }
        
        rs.close();
        stmt.close();
        
        return sngpcConfig;
    }
}
