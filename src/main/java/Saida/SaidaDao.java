/*
 * Records stock exits and their cancellation. inseriSaida(Saida_2, list) writes the exit header,
 * then its lines, then one stock movement per line and the matching balance decrements, all under
 * one commit or rollback. getSaida, pesquisa and getListaSaidaDet read exits back and fill in the
 * user, stock location, operation nature and product through the other DAOs held as fields.
 * cancelaSaida marks an exit cancelled, returns each line's quantity to the balance and writes an
 * entry movement for it.
 */
package Saida;

import Conecxao.GenericDAO;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import LocalEstoque.LocalEstoqueDao;

import SyteBex.SyteBexDao;

import Produto.ProdutoDao;

import Usuario.UsuarioDao;
import Usuario.Usuario_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Stock exits: header, detail lines, stock movements and balances. Holds state between calls;
 * pesquisa and getListaSaidaDet fill a fresh list kept on the instance on each call.
 */
public class SaidaDao extends GenericDAO {

	/**
	 * Reused by inseriEstoque and cancelaSaida; each loop pass replaces it with a new object
	 * before filling it.
	 */
	private Estoque_2 estoque;
	private ArrayList<Saida_2> listaSaida = new ArrayList<Saida_2>();
	/**
	 * Also the list most recently returned by getListaSaidaDet, so the clear() in cancelaSaida
	 * empties that list for any caller still holding it.
	 */
	private ArrayList<SaidaDet> listaSaidaDet = new ArrayList<SaidaDet>();
	private ProdutoDao produtoDao = new ProdutoDao();
	private UsuarioDao usuarioDao = new UsuarioDao();
	private EstoqueDao estoqueDao = new EstoqueDao();
	private LocalEstoqueDao localEstoqueDao = new LocalEstoqueDao();
	private SyteBexDao syteBexDao = new SyteBexDao();

	/**
	 * The parameter listaSaida shadows the field of the same name, so only the parameter's lines
	 * are written.
	 */
	public void inseriSaida(Saida_2 saida, ArrayList<SaidaDet> listaSaida) throws Exception {
		Connection com = getConnection();
		try {
			com.setAutoCommit(false);
			// Order matters: the header insert sets saida's id, and the lines, movements and
			// balances all reference it.
			inseriSaida(saida);
			inseriSaidaDet(saida, listaSaida);
			inseriEstoque(saida, listaSaida);
			atualizaEstoque(saida, listaSaida);
			com.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			com.rollback();
			// The original exception is printed, and only its message is carried into the new one.
			throw new Exception("ROLLBACK ATIVADO, ESTAR SAIDA SERÁ DESFEITA\n" + ex.getMessage());
		} finally {
			com.setAutoCommit(true);
		}
	}

	private void inseriSaida(Saida_2 saida) throws Exception {
		PreparedStatement stmt = getConnection().prepareStatement(
				"insert into saida (id_empresa,id_localestoque,id_sytebex,id_usuario,id_usuariocancel,documento,tipo,tipo_descricao,status,data_hora,datahora_cancel,tipo_clifor,id_clifor,nome_clifor,obs,total_custo,total_venda) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
		stmt.setInt(1, saida.getId_empresa());
		stmt.setInt(2, saida.getId_localestoque());
		stmt.setInt(3, saida.getId_sytebex());
		stmt.setInt(4, saida.getId_usuario());
		stmt.setInt(5, saida.getId_usuariocancel());
		stmt.setString(6, saida.getDocumento());
		stmt.setString(7, saida.getTipo());
		stmt.setString(8, saida.getTipo_descricao());
		stmt.setString(9, saida.getStatus());
		stmt.setString(10, saida.getData_hora());
		stmt.setString(11, saida.getDatahora_cancel());
		stmt.setString(12, saida.getTipo_clifor());
		stmt.setInt(13, saida.getId_clifor());
		stmt.setString(14, saida.getNome_clifor());
		stmt.setString(15, saida.getObs());
		stmt.setDouble(16, saida.getTotal_custo());
		stmt.setDouble(17, saida.getTotal_venda());
		stmt.execute();
		stmt.close();
		// Takes the last generated id as the exit's id, so the statement just before must be this
		// insert for the value to belong to this row.
		saida.setId(Funcoes.getUltimoId());
	}

	private void inseriSaidaDet(Saida_2 saida, ArrayList<SaidaDet> listaSaida) throws Exception {
		for (SaidaDet saidaDet : listaSaida) {
			// Each line is stored under the header's id. An empty list writes no lines, and the
			// steps after it then write no movements or balances either.
			PreparedStatement stmt = getConnection().prepareStatement(
					"insert into saidadet (id_saida,id_produto,id_unidade,id_lote,quantidade_saida,quantidade_embalagem,quantidade,preco_custo,preco_venda,total_custo,total_venda) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
			stmt.setInt(1, saida.getId());
			stmt.setInt(2, saidaDet.getId_produto());
			stmt.setInt(3, saidaDet.getId_unidade());
			stmt.setInt(4, saidaDet.getId_lote());
			stmt.setDouble(5, saidaDet.getQuantidade_saida());
			stmt.setDouble(6, saidaDet.getQuantidade_embalagem());
			stmt.setDouble(7, saidaDet.getQuantidade());
			stmt.setDouble(8, saidaDet.getPreco_custo());
			stmt.setDouble(9, saidaDet.getPreco_venda());
			stmt.setDouble(10, saidaDet.getTotal_custo());
			stmt.setDouble(11, saidaDet.getTotal_venda());
			stmt.execute();
			stmt.close();
		}
	}

	/**
	 * The movement direction comes from the operation nature, so saida.getSyteBex() must
	 * be set before calling.
	 */
	private void inseriEstoque(Saida_2 saida, ArrayList<SaidaDet> lista) throws Exception {
		// Writes one movement per line, tied back to the exit through id_controle and carrying
		// quantidade rather than quantidade_saida or quantidade_embalagem.
		for (SaidaDet sd : lista) {
			estoque = new Estoque_2();
			estoque.setId_controle(saida.getId());
			estoque.setId_empresa(saida.getId_empresa());
			estoque.setId_localestoque(saida.getId_localestoque());
			estoque.setId_sytebex(saida.getId_sytebex());
			estoque.setId_produto(sd.getId_produto());
			estoque.setId_lote(sd.getId_lote());
			estoque.setOperacao(saida.getSyteBex().getTipoMovimentacao());
			estoque.setQuantidade(sd.getQuantidade());
			estoque.setTipo(saida.getTipo());
			estoque.setData_hora(saida.getData_hora());
			estoque.setDescricao_tipo(saida.getTipo_descricao());
			estoque.setDescricao(saida.getNome_clifor());
			estoqueDao.inserir(estoque);
		}
	}

	private void atualizaEstoque(Saida_2 saida, ArrayList<SaidaDet> lista) throws Exception {
		for (SaidaDet sd : lista) {
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId_empresa(saida.getId_empresa());
			estoqueSaldo.setId_localestoque(saida.getId_localestoque());
			estoqueSaldo.setId_produto(sd.getId_produto());
			estoqueSaldo.setQuantidade(sd.getQuantidade());
			estoqueSaldo.setDatahora_alteracao(saida.getData_hora());
			// Tries first to subtract from an existing balance. A return of 1 finishes this line,
			// and any other value falls through to inserting a balance row.
			if(estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo) == 1) {
				continue;
			}
			estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);
		}
	}

	public Saida_2 getSaida(int id_saida) throws Exception {
		PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM saida where id = '" + id_saida + "';");
		ResultSet rs = stmt.executeQuery();
		// Built before the check, so an unknown id returns an empty Saida_2 with no user, stock
		// location or operation nature loaded.
		Saida_2 saida = new Saida_2();
		if (rs.next()) {
			saida.setId(rs.getInt("id"));
			saida.setId_empresa(rs.getInt("id_empresa"));
			saida.setId_localestoque(rs.getInt("id_localestoque"));
			saida.setId_sytebex(rs.getInt("id_sytebex"));
			saida.setId_usuario(rs.getInt("id_usuario"));
			saida.setId_usuariocancel(rs.getInt("id_usuariocancel"));
			saida.setDocumento(rs.getString("documento"));
			saida.setTipo(rs.getString("tipo"));
			saida.setTipo_descricao(rs.getString("tipo_descricao"));
			saida.setStatus(rs.getString("status"));
			saida.setData_hora(rs.getString("data_hora"));
			saida.setDatahora_cancel(rs.getString("datahora_cancel"));
			saida.setTipo_clifor(rs.getString("tipo_clifor"));
			saida.setId_clifor(rs.getInt("id_clifor"));
			saida.setNome_clifor(rs.getString("nome_clifor"));
			saida.setObs(rs.getString("obs"));
			saida.setTotal_custo(rs.getDouble("total_custo"));
			saida.setTotal_venda(rs.getDouble("total_venda"));

			// Each related object costs one more query through its own DAO.
			saida.setUsuario(usuarioDao.getUsuario(saida.getId_usuario()));
			saida.setLocalEstoque(localEstoqueDao.getLocalEstoque(saida.getId_localestoque()));
			saida.setSyteBex(syteBexDao.getSyteBexPorId(saida.getId_sytebex()));
		}
		rs.close();
		stmt.close();
		return saida;
	}

	/**
	 * Filters by company, client/supplier name prefix and an inclusive date range on the date part
	 * of data_hora, newest first. Each call returns a new list holding only its own rows.
	 */
	public ArrayList<Saida_2> pesquisa(int id_empresa, String di, String df, String forcli) throws Exception {		
		listaSaida = new ArrayList<Saida_2>();
		String sql = "SELECT u.login,s.id,s.id_sytebex,documento,s.id_clifor,s.nome_clifor,s.tipo,s.status,s.data_hora,s.total_custo,s.total_venda FROM saida s inner join usuario u on s.id_usuario = u.id where s.id_empresa = ? and nome_clifor like ? and date(data_hora) between ? and ? order by s.id desc;";
		PreparedStatement stmt = getConnection().prepareStatement(sql);
		stmt.setInt(1, id_empresa);
		// forcli is matched as a name prefix, so SUP matches SUPER and SUPPLY; because only the
		// date part of data_hora is compared, a row at any time on the df day is included.
		stmt.setString(2, forcli + "%");
		stmt.setString(3, di);
		stmt.setString(4, df);
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Saida_2 saida = new Saida_2();
			saida.setId(rs.getInt("s.id"));
			saida.setId_sytebex(rs.getInt("s.id_sytebex"));
			saida.setId_clifor(rs.getInt("s.id_clifor"));
			saida.setDocumento(rs.getString("s.documento"));
			saida.setTipo(rs.getString("s.tipo"));
			saida.setStatus(rs.getString("s.status"));
			saida.setData_hora(rs.getString("s.data_hora"));
			saida.setNome_clifor(rs.getString("s.nome_clifor"));
			saida.setTotal_custo(rs.getDouble("s.total_custo"));
			saida.setTotal_venda(rs.getDouble("s.total_venda"));
			// Only the login is read for the user, so the other Usuario_2 fields stay unset; the
			// operation nature costs one extra query per row.
			Usuario_2 usuario = new Usuario_2();
			usuario.setLogin(rs.getString("u.login"));
			saida.setUsuario(usuario);
			saida.setSyteBex(syteBexDao.getSyteBexPorId(saida.getId_sytebex()));
			listaSaida.add(saida);
		}
		rs.close();
		stmt.close();
		return listaSaida;
	}

	/**
	 * Fills a fresh instance list on each call, so it holds only the lines of the given exit.
	 */
	public ArrayList<SaidaDet> getListaSaidaDet(int id_saida) throws Exception {
		listaSaidaDet = new ArrayList<SaidaDet>();
		PreparedStatement stmt = getConnection()
				.prepareStatement("SELECT * FROM saidadet where id_saida = '" + id_saida + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			SaidaDet saidaDet = new SaidaDet();
			saidaDet.setId(rs.getInt("id"));
			saidaDet.setId_saida(rs.getInt("id_saida"));
			saidaDet.setId_produto(rs.getInt("id_produto"));
			saidaDet.setId_unidade(rs.getInt("id_unidade"));
			saidaDet.setId_lote(rs.getInt("id_lote"));
			saidaDet.setQuantidade_saida(rs.getDouble("quantidade_saida"));
			saidaDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
			saidaDet.setQuantidade(rs.getDouble("quantidade"));
			saidaDet.setPreco_custo(rs.getDouble("preco_custo"));
			saidaDet.setPreco_venda(rs.getDouble("preco_venda"));
			saidaDet.setTotal_custo(rs.getDouble("total_custo"));
			saidaDet.setTotal_venda(rs.getDouble("total_venda"));

			// The product is loaded per line through getProdutoC, and the lote field is left
			// unset.
			saidaDet.setProduto(produtoDao.getProdutoC(saidaDet.getId_produto()));

			listaSaidaDet.add(saidaDet);
		}
		rs.close();
		stmt.close();
		return listaSaidaDet;
	}

	public void cancelaSaida(Saida_2 saida) throws Exception {
		int id = saida.getId();
		String tipo = "SC";
		String descricao_tipo = null;
		// One server timestamp is taken, so the header, balances and movements all carry the same
		// time.
		String dataHoraSrv = Funcoes.getDataHoraSrv();
		listaSaidaDet.clear();

		// Built from the type the caller's object still holds, because the update below changes
		// only the database row. For example, type V on exit 42 gives CANCELAMENTO DE SAÍDA
		// (V-42).
		descricao_tipo = "CANCELAMENTO DE SAÍDA (" + saida.getTipo() + "-" + saida.getId() + ")";

		// Stores type SC, status CANCELADO, the cancelling user from saida and the server time;
		// the other header columns are left as they were.
		PreparedStatement stmt = getConnection().prepareStatement(
				"update saida set tipo = ?,status = ? , id_usuariocancel = ?, datahora_cancel = ? where id = ? ;");
		stmt.setString(1, tipo);
		stmt.setString(2, "CANCELADO");
		stmt.setInt(3, saida.getId_usuariocancel());
		stmt.setString(4, dataHoraSrv);
		stmt.setInt(5, saida.getId());
		stmt.executeUpdate();
		stmt.close();

		// Lines are read back from the database rather than taken from the caller, so the
		// quantities returned are the ones the exit recorded.
		listaSaidaDet = getListaSaidaDet(id);

		for (SaidaDet sd : listaSaidaDet) {
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId_empresa(saida.getId_empresa());
			estoqueSaldo.setId_localestoque(saida.getId_localestoque());
			estoqueSaldo.setId_produto(sd.getId_produto());
			estoqueSaldo.setQuantidade(sd.getQuantidade());
			estoqueSaldo.setDatahora_alteracao(dataHoraSrv);
			// Adds each line's quantity back to the balance of its product at the exit's company
			// and stock location. Unlike atualizaEstoque, its return value is not checked and no
			// insert follows.
			estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo);
		}

		for (SaidaDet vd : listaSaidaDet) {
			estoque = new Estoque_2();
			estoque.setId_controle(saida.getId());
			estoque.setId_empresa(saida.getId_empresa());
			estoque.setId_localestoque(saida.getId_localestoque());
			// The movement uses this fixed operation-nature id and operation E instead of the
			// exit's own nature and direction.
			estoque.setId_sytebex(19);
			estoque.setId_produto(vd.getId_produto());
			estoque.setId_lote(vd.getId_lote());
			estoque.setOperacao("E");
			estoque.setQuantidade(vd.getQuantidade());
			estoque.setDescricao(saida.getNome_clifor());
			estoque.setTipo(tipo);
			estoque.setDescricao_tipo(descricao_tipo);
			estoque.setData_hora(dataHoraSrv);
			estoqueDao.inserir(estoque);
		}

	}

}
