/*
 * Reads and writes rows of the produto table for Servico_2 objects: inserir and alterar bind every
 * writable column from the object, while the four lookups map each selected row column by column
 * into a Servico_2 and attach its unit through the shared UnidadeDao. The lookups differ only in
 * their WHERE clause: by numeric id, by id or code among active 'SERVICO' rows, by three prefix
 * filters, or by one term tried against id, name, description and code. verificaCodigo reports
 * whether a code is unused among 'SERVICO' rows.
 */
package Servico;

import Conecxao.GenericDAO;

import Unidade.UnidadeDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ServicoDao extends GenericDAO {
    
    /**
     * One UnidadeDao per ServicoDao; every read calls getUnidade once per mapped row, so a 250-row
     * search makes 250 extra calls.
     */
    private UnidadeDao unidadeDao = new UnidadeDao();

    /**
     * Inserts a new row from all 27 fields except id, which is not in the column list and so is
     * left to the database; tipo_produto is written as the object holds it, not forced to
     * 'SERVICO', and the new id is not read back into servico.
     */
    public void inserir(Servico_2 servico) throws Exception {
        String sql = "insert into produto (id_empresa,id_ncm,id_unidade,"
                + "id_fabricante,tipo_produto,codigo,"
                + "codigo_barras,nome,descricao,"
                + "trib_issaliqsaida,pode_desconto,pode_fracionado,preco_custo,"
                + "preco_venda,preco_venda2,preco_venda3,"
                + "preco_venda4,margem_lucro,margem_lucro2,"
                + "margem_lucro3,margem_lucro4,desconto_max,"
                + "desconto_max2,desconto_max3,desconto_max4,"
                + "observacoes,ativo) values ( ?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?, ?, "
                + "?, ?);";
        // Parameter indexes 1 to 27 must match the column order above; adding a column in the
        // middle shifts every later index.
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setInt(1, servico.getId_empresa());
        stmt.setInt(2, servico.getId_ncm());
        stmt.setInt(3, servico.getId_unidade());
        
        stmt.setInt(4, servico.getId_fabricante());
        stmt.setString(5, servico.getTipo_produto());
        stmt.setString(6, servico.getCodigo());
        
        stmt.setString(7, servico.getCodigo_barras());
        stmt.setString(8, servico.getNome());
        stmt.setString(9, servico.getDescricao());
        
        stmt.setDouble(10, servico.getTrib_issaliqsaida());
        stmt.setString(11, servico.getPode_desconto());
        stmt.setString(12, servico.getPode_fracionado());
        stmt.setDouble(13, servico.getPreco_custo());
        
        stmt.setDouble(14, servico.getPreco_venda());
        stmt.setDouble(15, servico.getPreco_venda2());
        stmt.setDouble(16, servico.getPreco_venda3());
        stmt.setDouble(17, servico.getPreco_venda4());
        
        stmt.setDouble(18, servico.getMargem_lucro());
        stmt.setDouble(19, servico.getMargem_lucro2());
        stmt.setDouble(20, servico.getMargem_lucro3());
        stmt.setDouble(21, servico.getMargem_lucro4());
        
        stmt.setDouble(22, servico.getDesconto_max());
        stmt.setDouble(23, servico.getDesconto_max2());
        stmt.setDouble(24, servico.getDesconto_max3());
        stmt.setDouble(25, servico.getDesconto_max4());
        
        stmt.setString(26, servico.getObservacoes());
        stmt.setString(27, servico.getAtivo());
        
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all 27 columns of the row whose id equals servico.getId(), so a field left unset
     * on the object replaces the stored value with its default; when no row has that id nothing
     * changes and no error is raised, because the update count is not checked.
     */
    public void alterar(Servico_2 servico) throws Exception {
        String sql = "update produto set id_empresa = ?,id_ncm = ?,"
                + "id_unidade = ?,id_fabricante = ?,"
                + "tipo_produto = ?,codigo = ?,"
                + "codigo_barras = ?,nome = ?,"
                + "descricao = ?,trib_issaliqsaida = ?,"
                + "pode_desconto = ?,pode_fracionado = ?,"
                + "preco_custo = ?,preco_venda = ?,"
                + "preco_venda2 = ?,preco_venda3 = ?,"
                + "preco_venda4 = ?,margem_lucro = ?,"
                + "margem_lucro2 = ?,margem_lucro3 = ?,"
                + "margem_lucro4 = ?,desconto_max = ?,"
                + "desconto_max2 = ?,desconto_max3 = ?,"
                + "desconto_max4 = ?,observacoes = ?,"
                + "ativo = ? where id = ? ;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setInt(1, servico.getId_empresa());
        stmt.setInt(2, servico.getId_ncm());
        stmt.setInt(3, servico.getId_unidade());
        
        stmt.setInt(4, servico.getId_fabricante());
        stmt.setString(5, servico.getTipo_produto());
        stmt.setString(6, servico.getCodigo());
        
        stmt.setString(7, servico.getCodigo_barras());
        stmt.setString(8, servico.getNome());
        stmt.setString(9, servico.getDescricao());
        
        stmt.setDouble(10, servico.getTrib_issaliqsaida());
        stmt.setString(11, servico.getPode_desconto());
        stmt.setString(12, servico.getPode_fracionado());
        stmt.setDouble(13, servico.getPreco_custo());
        
        stmt.setDouble(14, servico.getPreco_venda());
        stmt.setDouble(15, servico.getPreco_venda2());
        stmt.setDouble(16, servico.getPreco_venda3());
        stmt.setDouble(17, servico.getPreco_venda4());
        
        stmt.setDouble(18, servico.getMargem_lucro());
        stmt.setDouble(19, servico.getMargem_lucro2());
        stmt.setDouble(20, servico.getMargem_lucro3());
        stmt.setDouble(21, servico.getMargem_lucro4());
        
        stmt.setDouble(22, servico.getDesconto_max());
        stmt.setDouble(23, servico.getDesconto_max2());
        stmt.setDouble(24, servico.getDesconto_max3());
        stmt.setDouble(25, servico.getDesconto_max4());
        
        stmt.setString(26, servico.getObservacoes());
        stmt.setString(27, servico.getAtivo());
        
        // The id is bound last because its placeholder sits in the WHERE clause after the 27 SET
        // placeholders.
        stmt.setInt(28, servico.getId());
        
        stmt.execute();
        stmt.close(); 
    }

    /**
     * Looks up a row by id alone, with no tipo_produto or ativo filter, so it can also return
     * non-service or inactive rows.
     */
    public Servico_2 getServico(int id) throws Exception {

        Servico_2 servico = new Servico_2();

        // The int id is concatenated into the SQL text; being an int it can only contribute digits
        // and a minus sign.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from produto where id = " + id + ";");
        ResultSet rs = stmt.executeQuery();
        // Every matching row overwrites the same object, so the last row read wins; with no match
        // the caller gets a freshly constructed Servico_2 with no setters called and no unit
        // attached.
        while (rs.next()) {
            servico.setId(rs.getInt("id"));
            servico.setId_empresa(rs.getInt("id_empresa"));
            servico.setId_ncm(rs.getInt("id_ncm"));
            servico.setId_unidade(rs.getInt("id_unidade"));
            
            servico.setId_fabricante(rs.getInt("id_fabricante"));
            servico.setTipo_produto(rs.getString("tipo_produto"));
            servico.setCodigo(rs.getString("codigo"));
            
            servico.setCodigo_barras(rs.getString("codigo_barras"));
            servico.setNome(rs.getString("nome"));
            servico.setDescricao(rs.getString("descricao"));
            
            servico.setTrib_issaliqsaida(rs.getDouble("trib_issaliqsaida"));
            servico.setPode_desconto(rs.getString("pode_desconto"));
            servico.setPode_fracionado(rs.getString("pode_fracionado"));
            servico.setPreco_custo(rs.getDouble("preco_custo"));
            
            servico.setPreco_venda(rs.getDouble("preco_venda"));
            servico.setPreco_venda2(rs.getDouble("preco_venda2"));
            servico.setPreco_venda3(rs.getDouble("preco_venda3"));
            servico.setPreco_venda4(rs.getDouble("preco_venda4"));
            
            servico.setMargem_lucro(rs.getDouble("margem_lucro"));
            servico.setMargem_lucro2(rs.getDouble("margem_lucro2"));
            servico.setMargem_lucro3(rs.getDouble("margem_lucro3"));
            servico.setMargem_lucro4(rs.getDouble("margem_lucro4"));
            
            servico.setDesconto_max(rs.getDouble("desconto_max"));
            servico.setDesconto_max2(rs.getDouble("desconto_max2"));
            servico.setDesconto_max3(rs.getDouble("desconto_max3"));
            servico.setDesconto_max4(rs.getDouble("desconto_max4"));
            
            servico.setObservacoes(rs.getString("observacoes"));
            servico.setAtivo(rs.getString("ativo"));
            
            // The unit is fetched only when a row matched, using the id_unidade just read.
            servico.setUnidade(this.unidadeDao.getUnidade(servico.getId_unidade()));
        }

        rs.close();
        stmt.close();
        return servico;
    }
    
    /**
     * Finds an active 'SERVICO' row whose id or codigo equals codInterno, the same string being
     * bound to both placeholders; for example "15" matches id 15 or codigo "15", and comparing the
     * string with the numeric id relies on the database's type conversion.
     */
    public Servico_2 getServicoAtivo(String codInterno) throws Exception {

        // This object is returned as is when nothing matches, so the result is never null.
        Servico_2 servico = new Servico_2();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from produto where ativo = '1' and " +
            " tipo_produto = 'SERVICO' and (id = ? or codigo = ?)  " +
            "order by nome;");
        stmt.setString(1, codInterno);
        stmt.setString(2, codInterno);
        ResultSet rs = stmt.executeQuery();
        // If the id and the code match different rows, both come back ordered by nome and the loop
        // keeps the last, the one whose name sorts highest.
        while (rs.next()) {
            servico.setId(rs.getInt("id"));
            servico.setId_empresa(rs.getInt("id_empresa"));
            servico.setId_ncm(rs.getInt("id_ncm"));
            servico.setId_unidade(rs.getInt("id_unidade"));
            
            servico.setId_fabricante(rs.getInt("id_fabricante"));
            servico.setTipo_produto(rs.getString("tipo_produto"));
            servico.setCodigo(rs.getString("codigo"));
            
            servico.setCodigo_barras(rs.getString("codigo_barras"));
            servico.setNome(rs.getString("nome"));
            servico.setDescricao(rs.getString("descricao"));
            
            servico.setTrib_issaliqsaida(rs.getDouble("trib_issaliqsaida"));
            servico.setPode_desconto(rs.getString("pode_desconto"));
            servico.setPode_fracionado(rs.getString("pode_fracionado"));
            servico.setPreco_custo(rs.getDouble("preco_custo"));
            
            servico.setPreco_venda(rs.getDouble("preco_venda"));
            servico.setPreco_venda2(rs.getDouble("preco_venda2"));
            servico.setPreco_venda3(rs.getDouble("preco_venda3"));
            servico.setPreco_venda4(rs.getDouble("preco_venda4"));
            
            servico.setMargem_lucro(rs.getDouble("margem_lucro"));
            servico.setMargem_lucro2(rs.getDouble("margem_lucro2"));
            servico.setMargem_lucro3(rs.getDouble("margem_lucro3"));
            servico.setMargem_lucro4(rs.getDouble("margem_lucro4"));
            
            servico.setDesconto_max(rs.getDouble("desconto_max"));
            servico.setDesconto_max2(rs.getDouble("desconto_max2"));
            servico.setDesconto_max3(rs.getDouble("desconto_max3"));
            servico.setDesconto_max4(rs.getDouble("desconto_max4"));
            
            servico.setObservacoes(rs.getString("observacoes"));
            servico.setAtivo(rs.getString("ativo"));
            
            servico.setUnidade(this.unidadeDao.getUnidade(servico.getId_unidade()));
        }

        rs.close();
        stmt.close();
        return servico;
    }

    /**
     * Requires all three prefix filters to match at once, on active services only, sorted by nome
     * and capped at 250 rows by limit 0,250.
     */
    public ArrayList<Servico_2> pesquisaServicoAvancadoAtivo(String nome, String descricao, String codigo) throws Exception {

        ArrayList<Servico_2> list = new ArrayList<>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from produto "
                + "where tipo_produto = 'SERVICO' and (nome like ? and descricao like ? and "
                + "codigo like ?) and ativo = '1' order by nome limit 0,250;");
        // Each argument becomes a LIKE prefix: "Ins" gives "Ins%", an empty string gives "%",
        // which matches any non-NULL value, and null gives the text "null%"; rows with NULL in any
        // of the three columns never match.
        stmt.setString(1, nome + "%");
        stmt.setString(2, descricao + "%");
        stmt.setString(3, codigo + "%");
        ResultSet rs = stmt.executeQuery();
        // Each row gets its own Servico_2 here, unlike the single lookups, which reuse one object.
        while (rs.next()) {
            Servico_2 servico = new Servico_2();
            servico.setId(rs.getInt("id"));
            servico.setId_empresa(rs.getInt("id_empresa"));
            servico.setId_ncm(rs.getInt("id_ncm"));
            servico.setId_unidade(rs.getInt("id_unidade"));
            
            servico.setId_fabricante(rs.getInt("id_fabricante"));
            servico.setTipo_produto(rs.getString("tipo_produto"));
            servico.setCodigo(rs.getString("codigo"));
            
            servico.setCodigo_barras(rs.getString("codigo_barras"));
            servico.setNome(rs.getString("nome"));
            servico.setDescricao(rs.getString("descricao"));
            
            servico.setTrib_issaliqsaida(rs.getDouble("trib_issaliqsaida"));
            servico.setPode_desconto(rs.getString("pode_desconto"));
            servico.setPode_fracionado(rs.getString("pode_fracionado"));
            servico.setPreco_custo(rs.getDouble("preco_custo"));
            
            servico.setPreco_venda(rs.getDouble("preco_venda"));
            servico.setPreco_venda2(rs.getDouble("preco_venda2"));
            servico.setPreco_venda3(rs.getDouble("preco_venda3"));
            servico.setPreco_venda4(rs.getDouble("preco_venda4"));
            
            servico.setMargem_lucro(rs.getDouble("margem_lucro"));
            servico.setMargem_lucro2(rs.getDouble("margem_lucro2"));
            servico.setMargem_lucro3(rs.getDouble("margem_lucro3"));
            servico.setMargem_lucro4(rs.getDouble("margem_lucro4"));
            
            servico.setDesconto_max(rs.getDouble("desconto_max"));
            servico.setDesconto_max2(rs.getDouble("desconto_max2"));
            servico.setDesconto_max3(rs.getDouble("desconto_max3"));
            servico.setDesconto_max4(rs.getDouble("desconto_max4"));
            
            servico.setObservacoes(rs.getString("observacoes"));
            servico.setAtivo(rs.getString("ativo"));
            
            servico.setUnidade(this.unidadeDao.getUnidade(servico.getId_unidade()));
            list.add(servico);
        }
        rs.close();
        stmt.close();
        return list;
    }
    
    /**
     * Tries one term four ways (exact id, nome prefix, descricao prefix, exact codigo) joined with
     * OR, so "12" can return id 12, codigo "12" and names starting with "12" together; inactive
     * services are included, sorted by nome and capped at 100 rows.
     */
    public ArrayList<Servico_2> pesquisaServicoIdCodNomeDesc(String nome) throws Exception {

        ArrayList<Servico_2> list = new ArrayList<>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from produto where tipo_produto = 'SERVICO' and " +
                "(id = ? or nome like ? or descricao like ? or " +
                "codigo = ?) order by nome limit 0,100;");
        // The exact matches get the raw term, while the two LIKE placeholders get the term plus
        // "%".
        stmt.setString(1, nome);
        stmt.setString(2, nome + "%");
        stmt.setString(3, nome + "%");
        stmt.setString(4, nome);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Servico_2 servico = new Servico_2();
            servico.setId(rs.getInt("id"));
            servico.setId_empresa(rs.getInt("id_empresa"));
            servico.setId_ncm(rs.getInt("id_ncm"));
            servico.setId_unidade(rs.getInt("id_unidade"));
            
            servico.setId_fabricante(rs.getInt("id_fabricante"));
            servico.setTipo_produto(rs.getString("tipo_produto"));
            servico.setCodigo(rs.getString("codigo"));
            
            servico.setCodigo_barras(rs.getString("codigo_barras"));
            servico.setNome(rs.getString("nome"));
            servico.setDescricao(rs.getString("descricao"));
            
            servico.setTrib_issaliqsaida(rs.getDouble("trib_issaliqsaida"));
            servico.setPode_desconto(rs.getString("pode_desconto"));
            servico.setPode_fracionado(rs.getString("pode_fracionado"));
            servico.setPreco_custo(rs.getDouble("preco_custo"));
            
            servico.setPreco_venda(rs.getDouble("preco_venda"));
            servico.setPreco_venda2(rs.getDouble("preco_venda2"));
            servico.setPreco_venda3(rs.getDouble("preco_venda3"));
            servico.setPreco_venda4(rs.getDouble("preco_venda4"));
            
            servico.setMargem_lucro(rs.getDouble("margem_lucro"));
            servico.setMargem_lucro2(rs.getDouble("margem_lucro2"));
            servico.setMargem_lucro3(rs.getDouble("margem_lucro3"));
            servico.setMargem_lucro4(rs.getDouble("margem_lucro4"));
            
            servico.setDesconto_max(rs.getDouble("desconto_max"));
            servico.setDesconto_max2(rs.getDouble("desconto_max2"));
            servico.setDesconto_max3(rs.getDouble("desconto_max3"));
            servico.setDesconto_max4(rs.getDouble("desconto_max4"));
            
            servico.setObservacoes(rs.getString("observacoes"));
            servico.setAtivo(rs.getString("ativo"));
            
            servico.setUnidade(this.unidadeDao.getUnidade(servico.getId_unidade()));
            list.add(servico);
        }
        rs.close();
        stmt.close();
        return list;
    }
    
    /**
     * Returns true when the code can be used, meaning it is blank after trimming or no 'SERVICO'
     * row has it, and false when such a row exists; for example an existing "ABC" gives false,
     * while "  " gives true.
     */
    public boolean verificaCodigo(String codigo) throws Exception {

        // Only 'SERVICO' rows are checked, so a row of another tipo_produto with the same code
        // does not count as taken.
        PreparedStatement stmt = this.getConnection().prepareStatement("select codigo from produto where codigo = ? and tipo_produto = 'SERVICO';");
        stmt.setString(1, codigo);
        ResultSet rs = stmt.executeQuery();

        boolean val;

        // The blank test runs after the query, so the query is still executed for a blank code; a
        // null codigo throws NullPointerException here.
        if (codigo.trim().length() == 0) {
            val = true;
        } else if (rs.next()) {
            val = false;
        } else {
            val = true;
        }
        rs.close();
        stmt.close();

        return val;
    }
}
