/*
 * Saves and loads routes together with their client and user assignments. inserir runs inside one
 * transaction. It writes the route row first so a new route gets its id, then replaces the client
 * links and the user links, which both need that id. The read methods build Rota_2 objects from
 * the rota table, and getRota also fills both link lists through getListaRotaCliente and
 * getListaRotaUsuario.
 */
package Rota;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class RotaDao extends GenericDAO {

	public void inserir(Rota_2 rota) throws Exception {
		// The helpers below each call getConnection() themselves, so the commit and rollback here
		// cover their statements only when that call hands back this same connection.
		Connection com = getConnection();
		com.setAutoCommit(false);
		// Kept so a failed save can restore the id. For a new route, inserirRota stores the
		// generated id, and after rollback that row no longer exists. Keeping it would make a
		// retry update a missing row instead of inserting one.
		int idOriginal = rota.getId();
		try {
			inserirRota(rota);
			inserirRotaCliente(rota);
			inserirRotaUsuario(rota);
			com.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			com.rollback();
			rota.setId(idOriginal);
			throw new Exception("ROLLBACK ATIVADO, ESTE PROCESSO SERÁ DESFEITO\n" + ex.getMessage());
		} finally {
			// Runs whether or not the save succeeded, so later users of the connection go back to
			// committing each statement.
			com.setAutoCommit(true);
		}
	}

	private void inserirRota(Rota_2 rota) throws Exception {
		String sql;
		// An id of 0 marks a new route, which is inserted and gets its id afterwards. Any other id
		// updates that row and needs the fifth parameter bound below.
		if (rota.getId() == 0) {
			sql = "insert into rota (nome,tipo,ativo,datahora_alteracao) values ( ?, ?, ?, ?);";
		} else {
			sql = "update rota set nome = ?,tipo = ?,ativo = ?,datahora_alteracao = ? where id = ?;";
		}
		PreparedStatement stmt = getConnection().prepareStatement(sql);
		stmt.setString(1, rota.getNome());
		stmt.setString(2, rota.getTipo());
		stmt.setString(3, rota.getAtivo());
		stmt.setString(4, rota.getDatahora_alteracao());
		if (rota.getId() != 0) {
			stmt.setInt(5, rota.getId());
		}
		stmt.execute();
		stmt.close();
		if (rota.getId() == 0) {
			// Reads the last generated id so the link tables written next can refer to the new
			// route.
			rota.setId(Funcoes.getUltimoId());
		}
	}

	private void inserirRotaCliente(Rota_2 rota) throws Exception {
		// Deletes every existing client link of the route and reinserts the current list, so the
		// saved links are exactly the list's entries. An empty list leaves the route with no
		// clients, and a client listed twice gets two rows.
		PreparedStatement stmt2 = getConnection().prepareStatement("delete from rotacliente where id_rota = ?;");
		stmt2.setInt(1, rota.getId());
		stmt2.execute();
		stmt2.close();
		for (RotaCliente rotaCliente : rota.getListaRotaCliente()) {
			PreparedStatement stmt = getConnection()
					.prepareStatement("insert into rotacliente (id_rota, id_cliente) values (?, ?);");
			stmt.setInt(1, rota.getId());
			stmt.setInt(2, rotaCliente.getId_cliente());
			stmt.execute();
			stmt.close();
		}
	}

	private void inserirRotaUsuario(Rota_2 rota) throws Exception {
		PreparedStatement stmt2 = getConnection().prepareStatement("delete from rotausuario where id_rota = ?;");
		stmt2.setInt(1, rota.getId());
		stmt2.execute();
		stmt2.close();
		// Same delete-then-reinsert as the client links, using only id_usuario from each entry.
		for (RotaUsuario rotaUsuario : rota.getListaRotaUsuario()) {
			PreparedStatement stmt = getConnection()
					.prepareStatement("insert into rotausuario (id_rota, id_usuario) values (?, ?);");
			stmt.setInt(1, rota.getId());
			stmt.setInt(2, rotaUsuario.getId_usuario());
			stmt.execute();
			stmt.close();
		}
	}

	public Rota_2 getRota(int id) throws Exception {
		Rota_2 rota = new Rota_2();
		PreparedStatement stmt = getConnection().prepareStatement("select * from rota where id = '" + id + "';");
		ResultSet rs = stmt.executeQuery();
		// When no row matches, the Rota_2 comes back as constructed, with no fields read from the
		// table and no link lists loaded.
		if (rs.next()) {
			rota.setId(rs.getInt("id"));
			rota.setNome(rs.getString("nome"));
			rota.setTipo(rs.getString("tipo"));
			rota.setAtivo(rs.getString("ativo"));
			rota.setDatahora_alteracao(rs.getString("datahora_alteracao"));

			rota.setRotaCliente(getListaRotaCliente(rota.getId()));
			rota.setRotaUsuario(getListaRotaUsuario(rota.getId()));
		}
		rs.close();
		stmt.close();
		return rota;
	}

	public ArrayList<Rota_2> getListaRotaPesquisar(String idNome) throws Exception {
		ArrayList<Rota_2> lista = new ArrayList<Rota_2>();
		PreparedStatement stmt = getConnection()
				.prepareStatement("select * from rota where id = ? or nome like ?;");
		// The same text is bound to both conditions, so searching 12 returns route 12 and also
		// every route whose name starts with 12. Link lists are not loaded here.
		stmt.setString(1, idNome);
		stmt.setString(2, idNome + "%");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Rota_2 rota = new Rota_2();
			rota.setId(rs.getInt("id"));
			rota.setNome(rs.getString("nome"));
			rota.setTipo(rs.getString("tipo"));
			rota.setAtivo(rs.getString("ativo"));
			rota.setDatahora_alteracao(rs.getString("datahora_alteracao"));
			lista.add(rota);
		}
		rs.close();
		stmt.close();
		return lista;
	}

	public ArrayList<RotaCliente> getListaRotaCliente(int id_rota) throws Exception {
		ArrayList<RotaCliente> lista = new ArrayList<RotaCliente>();
		// Inner join, so a link whose client row is missing is left out of the result.
		PreparedStatement stmt = getConnection().prepareStatement(
				"select rc.*, c.cpf_cnpj, c.nome, c.razao_social from rotacliente rc inner join cliente c on rc.id_cliente = c.id where rc.id_rota = "
						+ id_rota + ";");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			RotaCliente rotaCliente = new RotaCliente();
			rotaCliente.setId(rs.getInt("rc.id"));
			rotaCliente.setId_rota(rs.getInt("rc.id_rota"));
			rotaCliente.setId_cliente(rs.getInt("rc.id_cliente"));
			rotaCliente.setCliente_nome(rs.getString("c.nome"));
			rotaCliente.setCliente_razao_social(rs.getString("c.razao_social"));
			rotaCliente.setCliente_cpfcnpj(rs.getString("c.cpf_cnpj"));
			lista.add(rotaCliente);
		}
		rs.close();
		stmt.close();
		return lista;
	}

	public ArrayList<RotaUsuario> getListaRotaUsuario(int id_rota) throws Exception {
		ArrayList<RotaUsuario> lista = new ArrayList<RotaUsuario>();
		PreparedStatement stmt = getConnection()
				.prepareStatement("select ru.*, u.nome, u.login from rotausuario ru inner join usuario u on ru.id_usuario = u.id where ru.id_rota = '" + id_rota + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			RotaUsuario rotaUsuario = new RotaUsuario();
			rotaUsuario.setId(rs.getInt("ru.id"));
			rotaUsuario.setId_rota(rs.getInt("ru.id_rota"));
			rotaUsuario.setId_usuario(rs.getInt("ru.id_usuario"));
			rotaUsuario.setUsuario_nome(rs.getString("u.nome"));
			rotaUsuario.setUsuario_login(rs.getString("u.login"));
			lista.add(rotaUsuario);
		}
		rs.close();
		stmt.close();
		return lista;
	}

}
