/*
 * Saves and loads NfeConfig rows in table nfeconfig over the connection that GenericDAO provides.
 * inserir and alterar bind the same eleven columns in the same order, and alterar adds the row id
 * as a twelfth parameter. getNfeConfig reads the rows for the company returned by
 * CyroDor_2.getEmpresaSistema() and also loads the matching Estado.
 */
package Nfe;

import Conecxao.GenericDAO;

import MiraDex.MiraDexDao;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class NfeConfigDao extends GenericDAO {
	
	/**
	 * The id is neither bound nor read back, so after an insert nfeConfig.getId() keeps whatever
	 * value it had before.
	 */
	public void inserir(NfeConfig nfeConfig) throws Exception {
		PreparedStatement stmt = this.getConnection().prepareStatement("insert into nfeconfig (id_empresa,id_estados,pc,tipo_certicado,certigado_local,certificado_senha,numeroinicial,serie,logo,ambiente,tipo_emissao) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
		stmt.setInt(1,nfeConfig.getId_empresa());
		stmt.setInt(2,nfeConfig.getId_estados());
		stmt.setString(3,nfeConfig.getPc());
		stmt.setString(4,nfeConfig.getTipo_certicado());
		stmt.setString(5,nfeConfig.getCertigado_local());
		stmt.setString(6,nfeConfig.getCertificado_senha());	
		stmt.setString(7,nfeConfig.getNumeroinicial());	
		stmt.setString(8,nfeConfig.getSerie());	
		stmt.setString(9,nfeConfig.getLogo());	
		stmt.setString(10,nfeConfig.getAmbiente());		
		stmt.setString(11,nfeConfig.getTipo_emissao());	
		stmt.execute();
		stmt.close();
	}
	
	public void alterar(NfeConfig nfeConfig) throws Exception {
		// Parameters 1 to 11 match inserir, and parameter 12 is the where-clause id. A config that
		// was never loaded still has id 0 and so targets only a row whose id is 0.
		PreparedStatement stmt = this.getConnection().prepareStatement("update nfeconfig set id_empresa = ?,id_estados = ?,pc = ?,tipo_certicado = ?,certigado_local = ?,certificado_senha = ?,numeroinicial = ?,serie = ?,logo = ?,ambiente = ?,tipo_emissao = ? where id = ?;");
		stmt.setInt(1,nfeConfig.getId_empresa());
		stmt.setInt(2,nfeConfig.getId_estados());
		stmt.setString(3,nfeConfig.getPc());
		stmt.setString(4,nfeConfig.getTipo_certicado());
		stmt.setString(5,nfeConfig.getCertigado_local());
		stmt.setString(6,nfeConfig.getCertificado_senha());	
		stmt.setString(7,nfeConfig.getNumeroinicial());	
		stmt.setString(8,nfeConfig.getSerie());	
		stmt.setString(9,nfeConfig.getLogo());			
		stmt.setString(10,nfeConfig.getAmbiente());		
		stmt.setString(11,nfeConfig.getTipo_emissao());		
		stmt.setInt(12,nfeConfig.getId());
		stmt.execute();
		stmt.close();
	}
	
	public NfeConfig getNfeConfig() throws Exception {
		// The company id is placed in the query text as a quoted literal, so this statement has no
		// parameters to bind.
		PreparedStatement stmt = this.getConnection().prepareStatement("select * from nfeconfig where id_empresa = '"+CyroDor_2.getEmpresaSistema().getId()+"';");
		ResultSet rs = stmt.executeQuery();
		// Starting from the constructor defaults means that when no row matches, the caller gets
		// empty strings, ids of 0 and a fresh Estado rather than null.
		NfeConfig nfeConfig = new NfeConfig();
		// Each row overwrites every field, so if one company has several rows, the object returned
		// holds the last row read.
		while (rs.next()) {
			nfeConfig.setId(rs.getInt("id"));
			nfeConfig.setId_empresa(rs.getInt("id_empresa"));
			nfeConfig.setId_estados(rs.getInt("id_estados"));
			nfeConfig.setPc(rs.getString("pc"));
			nfeConfig.setTipo_certicado(rs.getString("tipo_certicado"));
			nfeConfig.setCertigado_local(rs.getString("certigado_local"));
			nfeConfig.setCertificado_senha(rs.getString("certificado_senha"));
			nfeConfig.setNumeroinicial(rs.getString("numeroinicial"));
			nfeConfig.setSerie(rs.getString("serie"));
			nfeConfig.setLogo(rs.getString("logo"));
			nfeConfig.setAmbiente(rs.getString("ambiente"));
			nfeConfig.setTipo_emissao(rs.getString("tipo_emissao"));
			// The Estado comes from a new MiraDexDao call made with the id_estados just read from
			// this row.
			nfeConfig.setEstado((new MiraDexDao()).getEstado(nfeConfig.getId_estados()));

		}
		rs.close();
		stmt.close();
		return nfeConfig;
	}
}
